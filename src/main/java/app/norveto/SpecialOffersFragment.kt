/*
 * Shows the special offers list and holds cart actions back until the terms are accepted.
 * onViewCreated sets up the list, the empty view and the view model, and helper observers that
 * receive this fragment react to the view model's live data by calling its internal methods. Cart
 * actions pass through runIfTermsAccepted: while the view model does not report acceptance, the
 * terms dialog is shown and the pending action waits in acceptAction until
 * onTermsAndConditionsAccepted runs it once and resets it. A cart badge in the options menu is
 * rebuilt from the view model's cart size each time the menu is prepared. Dialog subscriptions are
 * kept as Disposables, which are disposed before being replaced.
 */
package app.norveto

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.action.ActionDialogs
import retrofit.HttpErrorUtils
import app.navigation3.NavigationDrawer
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.ConfirmDialogBuilder
import app.ui.helpers.ErrorDialogBuilder
import app.ui.helpers.isPositive
import app.ui.helpers.orZero
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.OfferValidity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.isVisibleOrGoneState
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import io.reactivex.disposables.Disposable
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyWithReloadView
import io.reactivex.disposables.Disposables
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class SpecialOffersFragment : BaseFragment(R.layout.fragment_special_offers),
        TermsAndConditionsFragment.Callback {

    companion object {
        /**
         * Default for acceptAction and for showTermsScreen, so an acceptance with nothing pending
         * does nothing.
         */
        private val noOpAction: (() -> Unit) = {}

        /**
         * Day.month.four-digit-year pattern with Locale.ROOT, so output does not follow the device
         * locale; SimpleDateFormat is not thread-safe, so this shared instance must be used from
         * one thread at a time.
         */
        internal val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

        @JvmStatic
        fun createInstance(): Fragment = SpecialOffersFragment()
    }

    @Inject lateinit var animatedActionScreen: ActionDialogs
    @Inject lateinit var deviceType: DeviceType
    @Inject lateinit var navigationDrawer: NavigationDrawer
    @Inject lateinit var pznFormatter: PznFormatter
    @Inject lateinit var specialOffersTermsScreen: TermsDialogHelper
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: SpecialOffersViewModel
    private var dialogDisposable: Disposable = Disposables.empty()
    private var termsDisposable: Disposable = Disposables.empty()
    internal var cartDisposable: Disposable = Disposables.empty()

    /**
     * Number of grid columns, used only on tablets.
     */
    private val spanCount = 2

    /**
     * Replaced on every showTermsScreen call, so only the most recently requested action runs on
     * acceptance.
     */
    private var acceptAction: (() -> Unit) = noOpAction

    /**
     * Disposes any earlier dialog first, so only one error dialog is tracked. Errors that
     * HttpErrorUtils classes as client errors get a plain error dialog; any other error gets a
     * confirm dialog whose action retries the add with the same offer and pack size.
     */
    internal fun showAddToCartError(e: Throwable, offer: Offer, packSize: Int) {
        dialogDisposable.dispose()
        dialogDisposable = if (HttpErrorUtils.isClientError(e)) {
            ErrorDialogBuilder(requireContext()).show()
        } else {
            ConfirmDialogBuilder(requireContext(), {
                addOfferToCart(offer, packSize)
            }).show()
        }
    }

    /**
     * The action is stored before the dialog is shown, and onTermsAndConditionsAccepted invokes
     * whatever is stored here; calls without accept buttons leave the no-op in place.
     */
    private fun showTermsScreen(showAcceptButtons: Boolean, onAcceptLambda: (() -> Unit) = noOpAction) {
        acceptAction = onAcceptLambda
        termsDisposable.dispose()
        termsDisposable = specialOffersTermsScreen.showTermsDialog(this, showAcceptButtons)
    }

    internal fun openNorveTo() {
        NorveToDialog().show(childFragmentManager, "CART_OVERVIEW")
    }

    // Subscribes the fragment's observers to the view model's live data
    private val viewModelObserver: (SpecialOffersViewModel) -> Unit = { viewModel ->
        viewModel.cartSize.observe(viewLifecycleOwner, InvalidateMenuOnCountAction(this@SpecialOffersFragment))
        viewModel.loading.observe(viewLifecycleOwner, LoadingVisibilityObserver(this@SpecialOffersFragment))
        viewModel.addToCartError.observe(viewLifecycleOwner, AddToCartErrorObserver(this@SpecialOffersFragment))
        viewModel.cartAdded.observe(viewLifecycleOwner, AddToCartSuccessObserver(this@SpecialOffersFragment))
        viewModel.offers.observe(viewLifecycleOwner, OffersListObserver(this@SpecialOffersFragment))
        viewModel.error.observe(viewLifecycleOwner, OffersLoadErrorObserver(this@SpecialOffersFragment))

        viewModel.termsAccepted.observe(viewLifecycleOwner, MenuRefreshObserver(this@SpecialOffersFragment))
    }

    /**
     * Lazy, so the factory that receives this fragment is built on first use in onViewCreated; it
     * registers a single item type that binds SpecialOffer items to li_special_offer.
     */
    internal val adapter: TypedViewHolderAdapter<SpecialOffer> by lazy {
        TypedViewHolderAdapter.Builder<SpecialOffer>()
                .add(SpecialOfferViewHolderFactory(R.layout.li_special_offer, SpecialOffer::class.java, this))
                .build()
    }


    internal fun addOfferToCart(offer: Offer, packSize: Int) {
        viewModel.addToCart(offer, packSize)
    }

    /**
     * Child 0 is the list; the check skips setting the child when it is already shown.
     */
    internal fun showListChild(uiOffersAnimation: ViewAnimator) {
        if (uiOffersAnimation.displayedChild != 0) uiOffersAnimation.displayedChild = 0
    }

    /**
     * Child 1 is the empty view; it is set only when another child is shown.
     */
    internal fun showEmptyChild(uiOffersAnimation: ViewAnimator) {
        if (1 != uiOffersAnimation.displayedChild) uiOffersAnimation.displayedChild = 1
    }

    /**
     * Ongoing gives only the start date, Limited gives "start - end", and any other type yields an
     * empty string.
     */
    internal fun formatValidity(validity: OfferValidity, formatter: SimpleDateFormat): CharSequence = when (validity.type) {
        OfferValidity.Type.Ongoing -> formatter.format(validity.from)
        OfferValidity.Type.Limited -> "${formatter.format(validity.from)} - ${formatter.format(validity.until)}"
        else -> ""
    }

    /**
     * Tablets get a grid with spanCount columns, other devices get a single-column list.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager = if (deviceType.isTablet) {
        GridLayoutManager(requireContext(), spanCount)
    } else {
        LinearLayoutManager(requireContext())
    }

    /**
     * Both parts present gives "packaging | formatted PZN", only one present gives that part alone
     * (the PZN formatted), and both blank gives null.
     */
    internal fun offerDetailsText(offer: Offer): String? = if (offer.packaging.isNotBlank() && offer.pzn.isNotBlank()) {
        "${offer.packaging} | ${pznFormatter.formatPzn(offer.pzn)}"
    } else if (offer.pzn.isNotBlank()) {
        pznFormatter.formatPzn(offer.pzn)
    } else if (offer.packaging.isNotBlank()) {
        offer.packaging
    } else {
        null
    }

    /**
     * Only an explicit true counts as accepted; false or a not yet set value opens the terms
     * dialog with accept buttons and defers the lambda until acceptance.
     */
    internal fun runIfTermsAccepted(lambda: (() -> Unit)) {
        if (viewModel.termsAccepted.value == true) {
            lambda()
        } else {
            showTermsScreen(true, lambda)
        }
    }

    override fun getNavigation(): AppNavigation = AppNavigation.SPECIAL_OFFERS

    /**
     * The license item shows the terms read-only, without accept buttons, so the no-op stays as
     * the accept action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_offer_license -> {
            showTermsScreen(false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.special_offers, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogDisposable.dispose()
        cartDisposable.dispose()
    }

    /**
     * Runs whenever the menu is prepared again, so the badge picks up the current cart size and
     * terms state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val menuCartBadge = menu.findItem(R.id.menu_cart_badge)
        updateCartBadge(menuCartBadge)
    }

    /**
     * Icon tint and count text are updated only while the count is visible; with no positive cart
     * size they keep their earlier values and only the text is hidden.
     */
    private fun updateCartBadge(menuCartBadge: MenuItem) {
        val cartBadge = menuCartBadge.actionView as FrameLayout
        cartBadge.findViewById<TextView>(ViewIds.uiCartBadgeText).setVisibleOrGone(viewModel.cartSize.value.isPositive())

        if (cartBadge.findViewById<TextView>(ViewIds.uiCartBadgeText).isVisibleOrGoneState()) {
            cartBadge.findViewById<ImageView>(ViewIds.uiCartBadgeIcon).setColorFilter(themer.accentColor())
            cartBadge.findViewById<TextView>(ViewIds.uiCartBadgeText).text = viewModel.cartSize.value.orZero().toString()
        }
        bindCartBadgeClick(cartBadge)
    }

    /**
     * The listener is chosen when the menu is prepared and stays fixed until the next prepare.
     * After acceptance the badge opens the cart overview; before it, a click goes through
     * runIfTermsAccepted with ReloadOffersAction, which rechecks acceptance at click time.
     */
    private fun bindCartBadgeClick(cartBadge: FrameLayout) {
        cartBadge.setOnClickListener(
                if (viewModel.termsAccepted.value == true) {
                    View.OnClickListener {
                        openNorveTo()
                    }
                } else {
                    View.OnClickListener {
                        runIfTermsAccepted(ReloadOffersAction(this@SpecialOffersFragment))
                    }
                }
        )
    }

    /**
     * Offers are reloaded on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiOffersList.layoutManager = createLayoutManager()
        uiOffersList.adapter = adapter
        uiEmptyView.setOnReload { viewModel.loadData() }
        themer.styleEmptyView(uiEmptyView)
        // The lateinit viewModel is first assigned here, and reading it earlier throws.
        // also(viewModelObserver) registers the observers on viewLifecycleOwner, so they are
        // removed along with the view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SpecialOffersViewModel::class.java).also(viewModelObserver)
        viewModel.trackScreen()
    }

    /**
     * Runs the pending action before recording acceptance, then resets it so that a later
     * acceptance does not repeat it.
     */
    override fun onTermsAndConditionsAccepted() {
        acceptAction.invoke()
        viewModel.acceptTerms()
        acceptAction = noOpAction
    }

}

/**
 * Looked up again on each access through requireView, so it is valid only while the fragment has a
 * view.
 */
private val SpecialOffersFragment.uiEmptyView get() = requireView().findViewById<WubEmptyWithReloadView>(R.id.uiEmptyView)
private val SpecialOffersFragment.uiOffersList get() = requireView().findViewById<RecyclerView>(R.id.uiOffersList)
