/*
 * Main screen that waits for the current pharmacy before showing its content. onCreate asks
 * MainScreenViewModel for the pharmacy and for dialog events. onPharmacyLoaded then builds the
 * navigation drawer, switches pageHost to the content page and, on the first load, restores the
 * screen named by the intent, while later intents go through onNewIntent. Messages from the view
 * model arrive one at a time through showMessage, which keeps the open dialog in dialogDisposable
 * and reports the user's answer back to the view model.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewAnimator
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.homescreen3.OperationResult
import app.melrerel.NoSubscriptionDialog
import app.navigation2.IntentNavigationRestorer
import app.navigation2.NavigationRestorer
import app.navigation3.NavigationDrawer
import app.navigation3.NavigationTitleUpdater
import app.navigation3.PharmacyNavigator
import app.noreservation.NoReservationsScreen
import app.ui.helpers.handleBackPressed
import app.ui.helpers.onTargetFragmentViewDestroyed
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import mainscreen.MainScreenViewModel
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import onboarding.OnboardingState
import javax.inject.Inject

/**
 * The main screen: the toolbar, the navigation drawer and the screens of the app's features. It opens the
 * screen named by the [NAVIGATION_INTENT_EXTRA] of its intent (one of the `uri_host_*` strings), otherwise the
 * home screen, and shows the pending messages for the user one after the other.
 */
open class MainActivity : ToolbarBaseActivity(R.layout.activity_main), BackButtonProvider {

    companion object Launcher {
        const val NAVIGATION_INTENT_EXTRA = "NAVIGATION_INTENT_EXTRA"

        /**
         * Child index of the content page in pageHost.
         */
        private const val PAGE_CONTENT = 1

        /**
         * The intent of the main screen for this device (tablets: [MainActivityL]) that opens [navigation];
         * with [clearTop] a main screen already running is brought back and receives it.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, navigation: String? = null, clearTop: Boolean = false): Intent {
            // Decided on each call from the screen size manager, so tablets always get
            // MainActivityL.
            val activity = if (App.SCREEN_SIZE_MANAGER.isTablet) MainActivityL::class.java else MainActivity::class.java
            return Intent(context, activity).apply {
                // Without navigation no extra is set, and onNewIntent then falls back to the home
                // screen.
                navigation?.let { putExtra(NAVIGATION_INTENT_EXTRA, it) }
                // With both flags, an instance already on top of the task is reused and receives
                // the intent in onNewIntent instead of a new instance being created.
                if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Starting an activity from a context that is not an Activity needs NEW_TASK, or
                // Android refuses the start.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, navigation: String? = null, clearTop: Boolean = false) =
            context.startActivity(createIntent(context, navigation, clearTop))

        // The callers' names for opening the main screen at a navigation uri.
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        @JvmStatic
        @JvmOverloads
        fun openScreen(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        @JvmStatic
        @JvmOverloads
        fun openUri(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        @JvmStatic
        @JvmOverloads
        fun openDeepLink(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        @JvmStatic
        @JvmOverloads
        fun startWithUri(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, navigation: String?, clearTop: Boolean = false) = start(context, navigation, clearTop)

        /**
         * Brings the running main screen back and opens [navigation] on it.
         */
        @JvmStatic
        fun navigateTo(context: Context, navigation: String?) = start(context, navigation, true)

        /**
         * Starts the main screen anew, in a new task, and opens [navigation] on it.
         */
        @JvmStatic
        fun restartWithUri(context: Context, navigation: String?) = context.startActivity(
            createIntent(context, navigation).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationDrawer: NavigationDrawer

    @Inject
    lateinit var navigationRestorer: NavigationRestorer

    @Inject
    lateinit var intentNavigationRestorer: IntentNavigationRestorer

    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigator

    @Inject
    lateinit var titleUpdater: NavigationTitleUpdater

    @Inject
    lateinit var onboardingState: OnboardingState

    @Inject
    lateinit var noReservationsScreen: NoReservationsScreen

    private lateinit var viewModel: MainScreenViewModel

    /**
     * Null until the view model delivers the first pharmacy; while it is null, onNewIntent
     * navigates nowhere and the security dialog skips opening the PIN settings.
     */
    private var pharmacy: DalreZo? = null

    /**
     * Kept so the drawer can restore its state when the pharmacy arrives, which happens after
     * onCreate has returned.
     */
    private var savedState: Bundle? = null

    /**
     * Dismisses the dialog currently shown by showMessage; starts out disposed, so the first
     * dispose does nothing.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()

    /**
     * Set by the current screen; returning true means it handled the back press.
     */
    override var backButtonAction: (() -> Boolean)? = null

    /**
     * Holds the loading page and the content page (toolbar and screens).
     */
    val pageHost: ViewAnimator
        get() = findViewById(R.id.pageHost)

    private val toolbar: Toolbar
        get() = findViewById(R.id.mainToolbar)

    /**
     * Shows the content page instead of the loading page; screens call it once their content is laid out.
     */
    fun onContentReady() {
        // Same switch that onPharmacyLoaded makes; setting the same index again changes nothing.
        pageHost.displayedChild = PAGE_CONTENT
    }

    fun addToolbarView(view: View) {
        toolbar.addView(view)
    }

    fun removeToolbarView(view: View) {
        toolbar.removeView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        setSupportActionBar(toolbar)
        // Each back stack change refreshes the toolbar, so the title follows added and popped
        // screens.
        supportFragmentManager.addOnBackStackChangedListener { updateToolbar() }

        // The observers are registered before refreshPharmacy, so the result of the first load
        // reaches onPharmacyLoaded and the first event reaches showMessage.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainScreenViewModel::class.java)
        viewModel.dalreZo.observe(this, ::onPharmacyLoaded)
        viewModel.dialogEvent.observe(this, ::showMessage)
        viewModel.refreshPharmacy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes before the early return, so if the pharmacy is not loaded yet,
        // onPharmacyLoaded later restores navigation from this new intent instead of the old one.
        setIntent(intent)
        val currentPharmacy = pharmacy ?: return
        // An intent with a navigation target opens that screen; one without returns to the home
        // screen.
        if (intentNavigationRestorer.hasNavigationIntent(intent)) {
            intentNavigationRestorer.navigateFromIntent(intent, currentPharmacy)
        } else {
            intentNavigationRestorer.navigateToHome()
        }
    }

    private fun onPharmacyLoaded(loaded: DalreZo) {
        // Must be read before pharmacy is overwritten on the next line.
        val firstLoad = pharmacy == null
        pharmacy = loaded
        // Every load, reloads included, rebuilds the drawer for the delivered pharmacy and shows
        // the content page. Only the first load restores the screen from the intent, so a reload
        // does not jump away from the screen the user is on.
        navigationDrawer.show(this, toolbar, loaded, savedState)
        pageHost.displayedChild = PAGE_CONTENT
        if (firstLoad) {
            navigationRestorer.restore(intent, loaded)
        }
    }

    /**
     * Follows the title to the screen shown now.
     */
    override fun updateToolbar() {
        super.updateToolbar()
        // Only a BaseFragment with a navigation item changes the title; any other fragment leaves
        // the previous title in place.
        val fragment = supportFragmentManager.findFragmentById(R.id.mainViewFragmentsContainer)
        (fragment as? BaseFragment)?.navigationItem?.let { titleUpdater.updateTitle(it) }
    }

    override fun onBackPressed() {
        // The order matters: an open drawer closes first, then the current screen may handle the
        // press, then the fragment back stack pops. Only if all of them decline does the default
        // handling run.
        if (navigationDrawer.close()) return
        if (backButtonAction?.invoke() == true) return
        if (supportFragmentManager.handleBackPressed()) return
        super.onBackPressed()
    }

    private fun showMessage(message: OperationResult) {
        // The dialog tracked so far is closed before the next message is shown.
        dialogDisposable.dispose()
        when (message) {
            // No dialog here: onboarding is shown if needed, and dialogDisposable stays disposed.
            OperationResult.Hidden -> onboardingState.showIfNeeded(this)
            // On yes, the PIN settings open only if a pharmacy is loaded, but onDialogConfirmed is
            // reported either way.
            OperationResult.Loading -> dialogDisposable = showQuestion(
                R.string.main_security_setup_title, getString(R.string.main_security_setup_message),
                onYes = {
                    pharmacy?.let { pharmacyNavigator.navigateTo(AppNavigation.SETTINGS_PIN, it) }
                    viewModel.onDialogConfirmed()
                },
                onNo = viewModel::onSecurityDismissed
            )
            OperationResult.Empty -> dialogDisposable = showQuestion(
                R.string.main_tracking_prompt_title, getString(R.string.main_tracking_prompt_message),
                onYes = viewModel::enableTracking,
                onNo = viewModel::onTrackingSetupClosed
            )
            is OperationResult.RemindersUpdated -> dialogDisposable = showInfo(
                R.string.reminders,
                getString(R.string.main_reminders_updated_message, message.updated, message.deleted),
                viewModel::onRemindersUpdateConfirmed
            )
            is OperationResult.PharmacyMessage -> dialogDisposable = showInfo(
                R.string.pharmacy_change_title, message.message, viewModel::onDialogConfirmed
            )
            is OperationResult.PharmacyHasNoSubscription -> {
                // executePendingTransactions commits the dialog at once so findFragmentByTag can
                // find it, and onDialogDismissed is reported when its view is destroyed. This
                // dialog is not held in dialogDisposable, so the next message and onDestroy leave
                // it open.
                NoSubscriptionDialog.show(supportFragmentManager, message.phone)
                supportFragmentManager.executePendingTransactions()
                supportFragmentManager.findFragmentByTag(NoSubscriptionDialog::class.java.name)?.let {
                    supportFragmentManager.onTargetFragmentViewDestroyed(it) { viewModel.onDialogDismissed() }
                }
            }
            is OperationResult.NoReservationsAvailable -> dialogDisposable = noReservationsScreen.show(
                supportFragmentManager, message.phone, message.email
            ) { viewModel.onDialogDismissed() }
            // Nothing is shown and nothing is reported to the view model.
            OperationResult.Cancelled -> Unit
        }
    }

    /**
     * Not cancelable, so the user can close it only with OK, which runs onClose; closing it
     * through the returned Disposable dismisses it without calling onClose.
     */
    private fun showInfo(@StringRes title: Int, text: String, onClose: () -> Unit): Disposable {
        val dialog = styledAlertDialog()
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> onClose() }
            .show()
        return Disposables.fromAction { dialog.dismiss() }
    }

    /**
     * Works like showInfo but with two buttons, each reporting its own callback; disposal
     * dismisses the dialog without calling either.
     */
    private fun showQuestion(@StringRes title: Int, text: String, onYes: () -> Unit, onNo: () -> Unit): Disposable {
        val dialog = styledAlertDialog()
            .setTitle(title)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.button_yes) { _, _ -> onYes() }
            .setNegativeButton(R.string.button_no) { _, _ -> onNo() }
            .show()
        return Disposables.fromAction { dialog.dismiss() }
    }

    override fun onDestroy() {
        // Closes an open dialog together with the activity, so its window does not outlive it.
        dialogDisposable.dispose()
        super.onDestroy()
    }
}
