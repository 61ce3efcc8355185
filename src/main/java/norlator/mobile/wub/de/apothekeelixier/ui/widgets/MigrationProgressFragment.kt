/*
 * Shows a progress dialog that the user cannot cancel, runs the item migration, and closes itself
 * when the migration finishes or fails. Half a second after the view is created, a loading view is
 * added and refreshState checks the connection. When offline, it shows the no-wifi text and
 * actions. When online, it subscribes to ItemMigrator.migrate(). The retry button repeats that
 * check, and only a successful migration clears the API v2 migration flag.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.torvania.support.AppPreferences
import app.torvania.support.Logger
import app.torvania.support.NetworkUtils
import app.migration.ItemMigrator
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.Disposables
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class MigrationProgressFragment : BaseDialogFragment(R.layout.custom_progress_dialog) {

    private val mMessage: String? by optionalFragmentArgument(MESSAGE_KEY)

    /**
     * Replaces the message text while networkUtils reports no connection.
     */
    private val mMessageNoWifi: String? by optionalFragmentArgument(MESSAGE_NO_WIFI_KEY)

    @Inject
    lateinit var mAppPreferences: AppPreferences

    @Inject
    lateinit var migrationManager: ItemMigrator

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Both start as empty disposables, so the dispose() calls in refreshState and onDestroy have
     * something to act on before anything is subscribed.
     */
    private var startDisposable: Disposable = Disposables.empty()
    private var migrationDisposable: Disposable = Disposables.empty()

    companion object {
        fun newInstance(message: String, messageNoWifi: String) = MigrationProgressFragment().putArguments(
            MESSAGE_KEY to message,
            MESSAGE_NO_WIFI_KEY to messageNoWifi
        )

        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val MESSAGE_NO_WIFI_KEY = "MESSAGE_NO_WIFI_KEY"
    }

    /**
     * Only view.context comes from the parameter, and the container is looked up again through
     * requireView(). The inflated layout is not attached at first. It is then inserted first in
     * the container, and refreshState runs right after, so the migration starts only once this
     * delayed step has happened.
     */
    private fun addLoadingView(view: View) {
        val progressLayout = LayoutInflater.from(view.context).inflate(
            R.layout.loadinglayout_loading, requireView().findViewById<LinearLayout>(ViewIds.loadingContainer), false
        ) as FrameLayout
        // Converts 50 dp to pixels using the screen density, so a density of 2.0 gives 100 pixels.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
        val progressParams = LinearLayout.LayoutParams(size, size)
        progressLayout.layoutParams = progressParams
        progressLayout.setBackgroundColor(requireView().findViewById<LinearLayout>(ViewIds.loadingContainer).solidColor)
        requireView().findViewById<LinearLayout>(ViewIds.loadingContainer).addView(progressLayout, 0)
        refreshState()
    }

    // Without a network connection the no-wifi hint is shown, otherwise the migration is started.
    private fun refreshState() {
        if (!networkUtils.isConnected()) {
            requireView().findViewById<View>(ViewIds.noWifiIndicator).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.noWifiActions).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.messageText).text = mMessageNoWifi
        } else {
            requireView().findViewById<View>(ViewIds.noWifiIndicator).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.noWifiActions).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.messageText).text = mMessage

            // Cancels a migration still running from an earlier retry tap, so repeated retries
            // never leave two subscriptions that could each deliver completion.
            migrationDisposable.dispose()

            migrationDisposable = migrationManager
                .migrate()
                .ioToMainCompletable()
                .subscribe(
                    ::onMigrationComplete,
                    {
                        // A failure closes the dialog without clearing the migration flag, so the
                        // migration is still marked as needed.
                        Logger.verboseWithThrowable("Error during migration ", it)
                        dismiss()
                    }
                )
        }
    }

    /**
     * The flag is cleared before dismiss(), so the success is recorded even though the dialog
     * closes right after.
     */
    private fun onMigrationComplete() {
        Logger.info("Migration completed!")
        mAppPreferences.setNeedsApiV2Migration(false)
        dismiss()
    }

    private fun openWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog; only dismiss() closes it,
        // after the migration completes or fails.
        isCancelable = false
        view.findViewById<TextView>(ViewIds.messageText).text = mMessage
        view.findViewById<TextView>(ViewIds.wifiSettingsButton).setOnClickListener { openWifiSettings() }
        view.findViewById<TextView>(ViewIds.retryButton).setOnClickListener { refreshState() }
        // The 500 ms delay defers both the loading view and the first connection check, and
        // startDisposable lets onDestroy cancel it if the fragment goes away first.
        startDisposable = Completable.complete().delay(500, TimeUnit.MILLISECONDS)
            .ioToMainCompletable()
            .subscribe { addLoadingView(view) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).removeTitle()

    /**
     * Disposing here stops the delayed start and the migration callbacks from touching views or
     * calling dismiss() on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        startDisposable.dispose()
        migrationDisposable.dispose()
    }
}
