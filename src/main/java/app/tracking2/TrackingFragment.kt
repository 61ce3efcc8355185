/*
 * Shows the privacy text in a web view and a switch for turning tracking on or off. onViewCreated
 * starts the privacy request, and only its success starts the tracking status request, whose
 * result either binds the switch or shows a retry message. Toggling the switch sends the new value
 * through trackingManager and puts the switch back if that fails. The status request and the
 * toggle request share trackingDisposable, so starting either cancels the other if it is still
 * running.
 */
package app.tracking2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.TrackingStatus
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.simplecontent.SimpleContentType
import app.streams.PharmacyContentUseCase
import app.tracking.TrackingStateUseCase
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.setGone
import app.ui.helpers.setVisible
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.webview.NightModeAwareWebView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TrackingFragment : BaseFragment(R.layout.fragment_tracking) {

    /**
     * Both start out already disposed, so every dispose() call made before the first subscription
     * is harmless and needs no null check.
     */
    private var trackingDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    private var privacyDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()

    @Inject
    lateinit var getSimpleContentUseCase: PharmacyContentUseCase

    @Inject
    lateinit var getTrackingStatusUseCase: TrackingStateUseCase

    @Inject
    lateinit var pharmacyManager: PharmacyManager


    private fun showHtml(html: String) {
        requireView().findViewById<NightModeAwareWebView>(ViewIds.dontTrackPrivacy_webView)
                .loadDataWithBaseURL(null, html, "text/html", Charsets.UTF_8.toString(), null)
    }

    private fun onTrackingEnabledChanged(trackingEnabled: Boolean) {
        trackingDisposable.dispose()
        // Success needs no action because the switch already shows the new value; only failure
        // undoes it.
        trackingDisposable = trackingManager.setTrackingEnabled(trackingEnabled).subscribe({ }) {
            requireView().findViewById<SwitchCompat>(ViewIds.tracking_switch).apply {
                // Detaching the listener first stops the reverting isChecked write from calling
                // back here and sending a second request.
                setOnCheckedChangeListener(null)
                // Restores the value from before the tap, so a failed attempt to enable leaves the
                // switch off.
                isChecked = !trackingEnabled
                setOnCheckedChangeListener { _, isChecked -> onTrackingEnabledChanged(isChecked) }
            }
            Toast.makeText(context, R.string.error_enabling_tracking, Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindTrackingStatus(trackingStatus: TrackingStatus) {
        requireView().findViewById<LoadingLayout>(ViewIds.loading).setLoadingVisible(false)
        requireView().findViewById<ConstraintLayout>(ViewIds.dontTrackContainer).setVisible()
        requireView().findViewById<TextView>(ViewIds.trackingStatusError).setGone()
        // The listener is attached only after isChecked is set, so binding the loaded status is
        // not sent back as a change; a status that is not allowed disables the switch.
        requireView().findViewById<SwitchCompat>(ViewIds.tracking_switch).apply {
            isEnabled = trackingStatus.isAllowed
            isChecked = trackingStatus.isEnabled
        }.setOnCheckedChangeListener { _, isChecked -> onTrackingEnabledChanged(isChecked) }
    }

    private fun showRetryState() {
        requireView().findViewById<LoadingLayout>(ViewIds.loading).setLoadingVisible(false)
        requireView().findViewById<TextView>(ViewIds.trackingStatusError).apply {
            // Retrying requests only the tracking status again, not the privacy text.
            setOnClickListener { subscribeForTrackingStatus() }
        }.setVisible()
        requireView().findViewById<ConstraintLayout>(ViewIds.dontTrackContainer).setGone()
    }

    private fun subscribeForPrivacyContent() {
        privacyDisposable.dispose()
        // The tracking status is only requested once the privacy text has arrived
        privacyDisposable = getSimpleContentUseCase.start(SimpleContentType.PRIVACY)
                .doOnSuccess { subscribeForTrackingStatus() }
                .subscribe(::showHtml) { showHtml(this@TrackingFragment.context?.getText(R.string.failed_to_get_data).toString()) }
    }

    private fun subscribeForTrackingStatus() {
        trackingDisposable.dispose()
        trackingDisposable = getTrackingStatusUseCase.execute().ioToMainSingle()
                .doOnSubscribe {
                    requireView().findViewById<LoadingLayout>(ViewIds.loading).setLoadingVisible(true)
                }
                .subscribe(::bindTrackingStatus) {
                    showRetryState()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themer.applyTo(requireView().findViewById<SwitchCompat>(ViewIds.tracking_switch))
        subscribeForPrivacyContent()
    }

    override fun onDestroyView() {
        // Disposing here keeps late callbacks from calling requireView, which throws once the view
        // is gone.
        privacyDisposable.dispose()
        trackingDisposable.dispose()
        super.onDestroyView()
    }

    companion object
}
