/*
 * Shows a magazine list, received as HTML, in a web view, and hands the URLs of tapped links to
 * the view model's booking flow. In onViewCreated the fragment gets MagazineBookingViewModel and
 * applies viewModelObserver to it, which binds its three LiveData streams. Loading is requested in
 * onStart and again from the reload view. The state stream selects one of three ViewAnimator
 * children: 0 shows the magazines, 1 shows loading and 2 shows the error. A booking event that has
 * a username opens an email to the pharmacy; one without a username shows an error dialog, and
 * pendingDisposable keeps that dialog's dismissal until onDestroy.
 */
package app.magazines

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog as styledAlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazineBookingData
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyWithReloadView
import norlator.mobile.wub.de.apothekeelixier.ui.webview.NightModeAwareWebView
import norlator.mobile.wub.de.apothekeelixier.ui.webview.WebViewWithUrlOverride
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import app.ui.helpers.logError
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.magazines.MagazineBookingViewModel.MagazinesState
import app.navigation3.PharmacyNavigator
import app.torvania.support.ContactIntents

class MagazinesFragment : BaseFragment(R.layout.fragment_magazines) {

    companion object {
    }

    @Inject lateinit var navigationHelper: PharmacyNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var deviceType: DeviceType

    lateinit var viewModel: MagazineBookingViewModel

    /**
     * Holds the dismiss action of the newest error dialog. It starts empty, so disposing it before
     * any dialog has appeared does nothing.
     */
    private var pendingDisposable: Disposable = Disposables.empty()

    /**
     * Runs as an extension on the view model and observes with viewLifecycleOwner, which exists
     * only once a view has been created, so it is applied from onViewCreated.
     */
    private val viewModelObserver: MagazineBookingViewModel.() -> Unit = {

        bookingEvents.observe(viewLifecycleOwner, Observer { bookingData ->
            if (bookingData.username.isNotEmpty()) {
                sendMagazineEmail(bookingData)
            } else {
                // The positive button of this dialog calls suppressMissingCallbackInfo on the
                // navigator, and the negative button only closes it.
                val dialog = createErrorDialog()
                themer().themeDialog(dialog)
                dialog.show()
                // Disposing the previous action dismisses the previous dialog. After two events
                // with an empty username, the first dialog is closed and only the second is
                // tracked.
                pendingDisposable.dispose()
                pendingDisposable = Disposables.fromAction { dialog.dismiss() }
            }
        })

        loading.observe(viewLifecycleOwner, Observer {
            // The state observer also sets this overlay, so whichever stream emits last decides
            // whether it is visible.
            requireView().findViewById<LoadingLayout>(R.id.uiMagazinesLoading).isLoadingVisible = it
        })

        state.observe(viewLifecycleOwner, Observer { state ->
            requireView().findViewById<LoadingLayout>(R.id.uiMagazinesLoading).isLoadingVisible = state is MagazinesState.Loading
            if (state is MagazinesState.Success) {
                // A success that carries blank HTML shows the loading child instead of an empty
                // page.
                if (state.magazinesHtml.isBlank()) {
                    showLoadingState()
                } else {
                    showMagazines(state.magazinesHtml)
                }
            } else if (state is MagazinesState.Error) {
                showErrorState()
            }
        })
    }

    private fun createErrorDialog(): AlertDialog {
        return requireActivity().styledAlertDialogBuilder()
            .setMessage(R.string.magazine_error_dialog_body)
            .setPositiveButton(R.string.enter) { _, _ ->
                navigationHelper.suppressMissingCallbackInfo()
            }
            .setNegativeButton(R.string.cancel_label, null)
            .setCancelable(true)
            .create()
    }

    private fun sendMagazineEmail(bookingData: MagazineBookingData) {
        val subject = getString(R.string.magazine_email_subject)
        // The username fills two format arguments, and the order pharmacy name, username, title,
        // username must match the placeholders in the string.
        val body = getString(R.string.magazine_email_body,
                bookingData.pharmacyName,
                bookingData.username,
                bookingData.magazineTitle,
                bookingData.username)
        // The trailing lambda is the fallback, which logs the subject and body and shows a toast.
        ContactIntents.sendEmail(requireContext(), bookingData.pharmacyEmail, subject, body) {
            showNoEmailClientError(subject, body)
        }
    }

    private fun showNoEmailClientError(subject: String, body: String) {
        logError(this, "Could not send email $subject, $body")
        Toast.makeText(activity, R.string.message_no_email_clients_found, Toast.LENGTH_SHORT).show()
    }

    private fun WebView.loadHtmlContent(content: String) {
        // The base URL and the history URL are both passed as empty strings.
        loadDataWithBaseURL("", content, "text/html", "UTF-8", "")
    }

    private fun showMagazines(magazinesHtmlContent: String) {
        val switcher = requireView().findViewById<ViewAnimator>(R.id.uiMagazinesAnimator)
        if (switcher.displayedChild != 0) {
            switcher.displayedChild = 0
        }
        val book = requireView().findViewById<NightModeAwareWebView>(R.id.magazinesWebView)
        book.loadHtmlContent(magazinesHtmlContent)
        // Wraps the existing override: if startBookingFlow returns true the URL is consumed, and
        // otherwise the earlier handler decides.
        if (book is WebViewWithUrlOverride) {
            val previousUrlOverride = book.overrideUrlLoading
            book.overrideUrlLoading = { webview, url ->
                viewModel.startBookingFlow(url) || previousUrlOverride(webview, url)
            }
        }
    }

    private fun showLoadingState() {
        val switcher = requireView().findViewById<ViewAnimator>(R.id.uiMagazinesAnimator)
        if (switcher.displayedChild != 1) {
            switcher.displayedChild = 1
        }
    }

    private fun showErrorState() {
        val switcher = requireView().findViewById<ViewAnimator>(R.id.uiMagazinesAnimator)
        if (switcher.displayedChild != 2) {
            switcher.displayedChild = 2
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so the list is reloaded whenever the fragment
        // becomes visible again.
        viewModel.loadMagazines()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the fragment keeps the same view model across view recreation, while its
        // observers are bound again to each new view lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MagazineBookingViewModel::class.java).apply(viewModelObserver)

        val emptyView = requireView().findViewById<WubEmptyWithReloadView>(R.id.uiMagazinesReloadView)
        themer().themeViews(emptyView)
        // Retrying from the empty view runs the same load that onStart triggers.
        emptyView.setOnReload { viewModel.loadMagazines() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        themer().themeMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any error dialog that is still showing when the fragment is destroyed.
        pendingDisposable.dispose()
    }
}
