/*
 * Turns each DownloadState value emitted by StartViewModel into one step: showing the splash
 * dialog, running the data migration, showing a dialog, or opening the next screen. The view model
 * is created through the injected factory, added as a lifecycle observer and observed before the
 * queue is built or restarted. One disposable tracks the current dialog and another tracks the
 * migration. Replacing either disposes the previous one, and onDestroy disposes both.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.dialogs.RetryDialogFactory
import app.dialogs.SplashScreenDialogFragment
import app.factory.viewmodel.AvoMigrationRunner
import app.melrerel.NoPharmacyDialogFragment
import app.pharmacysearch.NoSubscriptionPresenter
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logError
import app.upgrade.AppUpgradeRequiredScreen
import de.wortundbildverlag.mobil.torvania.R
import download.DownloadState
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel.StartViewModel
import javax.inject.Inject

/**
 * The launcher: shows the splash screen while [StartViewModel] works through its queue of start screens,
 * then opens the pharmacy search (first start), the onboarding (not seen yet) or the main screen.
 */
class StartActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Starts the app anew from its start screen, closing all its other screens.
         */
        @JvmStatic
        fun start(context: Context) {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, and
            // NEW_TASK also lets a context that is not an activity start this screen.
            context.startActivity(
                Intent(context, StartActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        /**
         * Fragment tag of the splash dialog, which showSplashScreen looks up before adding it.
         */
        private val SPLASH_TAG = SplashScreenDialogFragment::class.java.name
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var avoMigrationRunner: AvoMigrationRunner

    @Inject
    lateinit var retryDialogFactory: RetryDialogFactory

    @Inject
    lateinit var upgradeRequiredScreen: AppUpgradeRequiredScreen

    @Inject
    lateinit var pharmacySearchScreen: NoSubscriptionPresenter

    private lateinit var viewModel: StartViewModel

    /**
     * Both start out already disposed, so the first dispose() in showDialog or migrateAvoData is a
     * no-op and neither field needs to be nullable.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()
    private var migrationDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the view model survives a recreation while the dialogs do
        // not.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StartViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.events.observe(this, ::onStartScreen)
        if (savedInstanceState == null) {
            viewModel.buildSplashScreenQueue()
        } else {
            // Dialogs of the previous instance are gone: go through the queue again.
            viewModel.restartSplashScreen()
        }
    }

    /**
     * Each state leads to exactly one action. The three states that open another screen also
     * finish this activity, so going back does not return to the splash.
     */
    private fun onStartScreen(screen: DownloadState) {
        when (screen) {
            DownloadState.Idle -> showSplashScreen()
            DownloadState.Cancelled -> migrateAvoData()
            DownloadState.Downloading -> openPharmacySearch()
            DownloadState.Ready -> openOnboarding()
            DownloadState.Completed -> openMainScreen()
            DownloadState.Paused -> NoPharmacyDialogFragment.show(supportFragmentManager)
            DownloadState.Empty -> showDialog(upgradeRequiredScreen())
            is DownloadState.ErrorDownloadingPharmacy -> showDialog(
                retryDialogFactory.showRetryDialog(R.string.error_loading_pharmacy_configuration) {
                    // Retrying starts the queue of start screens over instead of repeating only
                    // the failed step.
                    viewModel.restartSplashScreen()
                }
            )
        }
    }

    private fun showSplashScreen() {
        // Without this lookup, every Idle event would stack another splash dialog on top of the
        // first.
        if (supportFragmentManager.findFragmentByTag(SPLASH_TAG) == null) {
            SplashScreenDialogFragment.newInstance().show(supportFragmentManager, SPLASH_TAG)
        }
    }

    /**
     * Takes the data of the old app over; when that fails the user may try again or go on without it.
     */
    private fun migrateAvoData() {
        showSplashScreen()
        // Cancels a migration that is still running before starting a new one, so two never run at
        // once. On success the view model is told to advance to its next start screen.
        migrationDisposable.dispose()
        migrationDisposable = avoMigrationRunner.runMigration()
            .ioToMainCompletable()
            .subscribe({ viewModel.advance() }, { error ->
                logError(this, "migrateAvoData", error)
                // Retry calls migrateAvoData again, while continue tells the view model to go on
                // without the migrated data.
                showDialog(
                    retryDialogFactory.showRetryContinueDialog(
                        R.string.failure_avo_data_migration_message,
                        onRetry = ::migrateAvoData,
                        onContinue = viewModel::ignoreAvoMigration
                    )
                )
            })
    }

    private fun openPharmacySearch() {
        pharmacySearchScreen.open()
        finish()
    }

    private fun openOnboarding() {
        OnboardingActivity.start(this)
        finish()
    }

    private fun openMainScreen() {
        MainActivity.start(this)
        finish()
    }

    private fun showDialog(disposable: Disposable) {
        // Only one dialog is tracked: the previous one is disposed before the new one is kept.
        dialogDisposable.dispose()
        dialogDisposable = disposable
    }

    override fun onDestroy() {
        // Disposing both stops any dialog or migration callback from reaching the destroyed
        // activity.
        dialogDisposable.dispose()
        migrationDisposable.dispose()
        super.onDestroy()
    }
}
