/*
 * Builds the home screen once the fragment's root view has been laid out with a non-zero size,
 * then keeps it in step with a view model. A global layout listener records screen metrics, gets
 * the view model, registers all observers and only then asks it to load. Each pharmacy update
 * picks one of two home screen managers from a view model flag and replaces the main frame's
 * content with the view that manager returns. Other observers fill in the emergency widget text
 * and the badge, and open the upgrade screen. An options item flips the manager flag and reloads.
 */
package app.homescreen2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.homescreen4.HomeScreenManagerImpl
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.logInfo
import com.devspark.robototextview.widget.RobotoTextView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenManager
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import app.upgrade.AppUpgradeRequiredScreen

class HomeScreenFragment : BaseFragment(R.layout.fragment_homescreen) {

  @Inject
  lateinit var appUpgradeRequiredScreen: AppUpgradeRequiredScreen

  @Inject
  lateinit var deviceType: DeviceType

  @Inject
  lateinit var homeScreenManager: HomeScreenManager

  @Inject
  lateinit var newHomeScreenManager: HomeScreenManagerImpl

  /**
   * Holds the latest view handed back by a manager's callback in showHomeScreen.
   */
  private var homeScreenView: View? = null

  /**
   * Assigned only in the layout listener, so code running before the first usable layout must
   * check isInitialized, as onPrepareOptionsMenu does.
   */
  private lateinit var viewModel: HomeScreenViewModel

  /**
   * Last emergency pharmacy received from the view model, or null until one arrives.
   */
  var emergencyPharmacy: EmergencyPharmacy? = null

  @Inject
  lateinit var vmFactory: ViewModelProvider.Factory

  override fun getAppNavigation() = AppNavigation.HOMESCREEN

  /**
   * Starts as an already disposed instance so the first upgrade event can call dispose without a
   * null check.
   */
  private var upgradeSubscription: Disposable = Disposables.disposed()

  /**
   * Function object that registers every observer on the view model it is given; the layout
   * listener calls it before loadHomeScreen.
   */
  private val viewModelObserver: (HomeScreenViewModel) -> Unit = ViewModelObserver()

  /**
   * The callback calls onContentReady, then clears the main frame before adding the new view, so
   * each delivered view replaces any earlier one instead of stacking. An IOException from
   * initHomeScreen is only logged, and the frame keeps whatever it showed before.
   */
  private fun showHomeScreen(homeScreenManager: HomeScreenManager, pharmacy: DalreZo, hsHeight: Int, hsWidth: Int) {
    try {
      val hsContainer = requireView().findViewById<FrameLayout>(ViewIds.uiHomeScreenMainLayout)
      homeScreenManager.initHomeScreen(hsHeight, hsWidth, hsContainer, pharmacy) { view: View ->
        this@HomeScreenFragment.getAppActivity().onContentReady()
        this@HomeScreenFragment.requireView().findViewById<FrameLayout>(ViewIds.uiHomeScreenMainLayout)!!.removeAllViews()
        homeScreenView = view
        this@HomeScreenFragment.requireView().findViewById<FrameLayout>(ViewIds.uiHomeScreenMainLayout)!!.addView(view)
        bindServiceCatalog(view, pharmacy)
      }
    } catch (ioex: IOException) {
      Logger.verboseWithException("Problem with homescreen.json ", ioex)
    }
  }

  private fun renderHomeScreen(pharmacy: DalreZo, hsHeight: Int, hsWidth: Int) {
    // The flag is read on every call, so after a swap the next pharmacy emission is drawn by the
    // other manager.
    val hsManager = if (viewModel.useNewHomeScreen) newHomeScreenManager else homeScreenManager
    showHomeScreen(hsManager, pharmacy, hsHeight, hsWidth)
  }

  private inner class
  HomeScreenLayoutListener(private val view: View, private val fragment: HomeScreenFragment) :
      ViewTreeObserver.OnGlobalLayoutListener {


    // Layout passes can report zero sizes: a pass with w=0 h=0 is skipped, while a later one with
    // w=1080 h=1920 runs the setup. The listener then removes itself, so the setup runs once per
    // listener.
    override fun onGlobalLayout() {
      val width = view.measuredWidth
      val height = view.measuredHeight
      logInfo(this, "Homescreen measured dimensions w=$width h=$height")

      // Only proceed once the dimensions are determined.
      if(height > 0 && width > 0) {
        ScreenMetrics.init(fragment.getActivity(), fragment.deviceType, width, height)

        // Scoped to the fragment, so the same view model instance is returned for as long as the
        // fragment keeps its ViewModelStore.
        val vm: HomeScreenViewModel = ViewModelProviders.of(fragment, fragment.vmFactory).get(HomeScreenViewModel::class.java)
        fragment.viewModelObserver(vm) // HINT: do always observe first, then trigger events!!!

        fragment.viewModel = vm
        fragment.viewModel.loadHomeScreen()

        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
      }
    }
  }

  private inner class ViewModelObserver : (HomeScreenViewModel) -> Unit {

    override fun invoke(vm: HomeScreenViewModel) {
      observeViewModel(vm)
    }

    private fun observeViewModel(vm: HomeScreenViewModel) {

      // Takes the root view's measured size at emission time; height is passed before width to
      // match renderHomeScreen's order.
      vm.pharmacy.observe(viewLifecycleOwner) { dalreZo: DalreZo ->
        val dimensions = view!!
        renderHomeScreen(dalreZo, dimensions.measuredHeight, dimensions.measuredWidth)
      }
      vm.emergencyPharmacy.observe(viewLifecycleOwner) { emergencyPharmacy: EmergencyPharmacy ->
        val text = getString(R.string.emergency_widget_text_format,
            emergencyPharmacy.name,
            emergencyPharmacy.location.address.street,
            emergencyPharmacy.location.address.postalCode,
            emergencyPharmacy.location.address.city,
            emergencyPharmacy.contact.phone)
        setWidgetBodyText(text, WidgetKind.EMERGENCY)
        this@HomeScreenFragment.emergencyPharmacy = emergencyPharmacy
      }

      // The badge stays visible unless the count is exactly 0: a count of 3 shows "3", 0 hides it,
      // and null leaves it visible with the text from null.toString().
      vm.norlatorBadgeCount.observe(viewLifecycleOwner) { badgeCount: Long? ->
        val rootLayout = (requireView().findViewById<View>(ViewIds.uiHomeScreenMainLayout) as FrameLayout?)!!
        val elikWidgetView: ViewGroup? = rootLayout.findViewWithTag(WidgetKind.NORLATOR)
        val badge = elikWidgetView?.findViewById(R.id.badge_text) as TextView?
        badge?.visibility = if (badgeCount == null || badgeCount != 0L) View.VISIBLE else View.GONE
        badge?.text = badgeCount.toString()
      }
      vm.upgradeRequired.observe(viewLifecycleOwner) {
        // Disposes the previous upgrade subscription first, so repeated events leave at most one
        // open.
        upgradeSubscription.dispose()
        upgradeSubscription = appUpgradeRequiredScreen()
      }
    }
  }

  private var lifecycleDisposable: Disposable = Disposables.disposed()

  /**
   * Each call makes a new composite around lifecycleDisposable; disposing the composite also
   * disposes the wrapped one.
   */
  private fun createLifecycleDisposable(): CompositeDisposable {
    // wraps lifecycleDisposable so it can be disposed in onDestroy
    return CompositeDisposable(lifecycleDisposable)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Switches between new and old home screen implementations.
   */
  private fun swapHomeScreenImplementation() {
    ToastHelper.makeToast(requireContext(), "(Debug only) Changing homescreen implementations", Toast.LENGTH_LONG).show()
    // Invalidated so onPrepareOptionsMenu runs again and picks the icon from the flag.
    requireActivity().invalidateOptionsMenu()
    viewModel.useNewHomeScreen = !viewModel.useNewHomeScreen
    // Reloading makes the pharmacy observer render again, this time with the other manager.
    viewModel.loadHomeScreen()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.actionMenuSwapImplementations) {
      swapHomeScreenImplementation()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // The menu can be prepared before the first layout has created the view model.
    if (!::viewModel.isInitialized) return

    menu.findItem(R.id.actionMenuSwapImplementations)?.apply {
      setIcon(when {
        viewModel.useNewHomeScreen -> R.drawable.ic_home_screen_new
        else -> R.drawable.ic_home_screen_old
      }.let { ContextCompat.getDrawable(requireContext(), it) })
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(false)
    // All loading waits for this listener, because the managers need the measured width and
    // height.
    view.viewTreeObserver?.addOnGlobalLayoutListener(HomeScreenLayoutListener(view, this))
  }


  /**
   * Finds the widget by its WidgetKind tag inside the main frame; if the view, frame, widget or
   * body text view is missing, the text is silently not set.
   */
  private fun setWidgetBodyText(textBody: String, tag: WidgetKind) {
    val rootLayout = view?.findViewById<View>(ViewIds.uiHomeScreenMainLayout) as FrameLayout?
    rootLayout?.findViewWithTag<ViewGroup>(tag)?.findViewById<RobotoTextView>(R.id.hs_widget_body_text)?.text = textBody
  }

  private fun bindServiceCatalog(homescreenView: View, dalreZo: DalreZo) {
    // The service catalog section is shown or hidden from the pharmacy's config flag; a layout
    // without that section is left unchanged.
    val isEnabled = dalreZo.appConfig.serviceCatalogItems.enabled

    homescreenView.findViewById<LinearLayout>(ViewIds.serviceCatalogLayout)?.let {
      it.setVisibleOrGone(isEnabled)
    }
  }

  override fun onDestroy() {
    // Builds the composite only to dispose the lifecycle disposable it wraps, before the
    // superclass tears the fragment down.
    createLifecycleDisposable().dispose()
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
