/*
 * Displays a dialog that lets the user reach a pharmacy by phone or email. newInstance stores the
 * phone number and optional email as fragment arguments, and the delegated properties read them
 * back. onViewCreated shows the call button only on phones and the email button only on tablets
 * with a non-blank email, wires all three buttons, and marks the dialog as shown. A call tap
 * resolves a phone intent asynchronously and starts it. The one subscription field holds that
 * pending lookup, is replaced on each tap and is disposed in onDestroy.
 */
package app.noreservation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.torvania.support.AppPreferences
import app.torvania.support.ContactIntents
import app.injection.ResetNoReservationDialogUseCase
import app.injection.ResolvablePhoneIntentMaybe
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import io.reactivex.disposables.Disposables
import app.ui.ext.optionalFromArguments as fragmentArgument
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.ext.showFragmentToast
import app.ui.helpers.ioToMain
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import javax.inject.Inject

class NoReservationDialog : BaseDialogFragment(R.layout.dialog_no_resevations) {

    @Inject
    lateinit var setNoReservationDialogShownUseCase: ResetNoReservationDialogUseCase

    @Inject
    lateinit var getPhoneIntentUseCase: ResolvablePhoneIntentMaybe

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Starts as an empty, not yet disposed handle, so the first dispose in subscribePhoneIntent or
     * onDestroy does nothing harmful.
     */
    private var subscription = Disposables.empty()

    private val phoneNumber by fragmentArgument<String>(KEY_PHARMACY_PHONE)

    private val email by optionalFragmentArgument<String?>(KEY_PHARMACY_EMAIL)

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun subscribePhoneIntent(phone: String) {
        // Dropping the previous lookup means repeated taps leave only the latest request running,
        // so only that request can start an activity.
        subscription.dispose()
        subscription = getPhoneIntentUseCase.unscheduledStream(phone)
            .ioToMain()
            .subscribe(
                { intent -> startActivity(intent) },
                { e -> logErrorWithThrowable("Problem with getting phone intent", e) }
            )
    }

    private fun onEmailClicked(view: View) {
        // Any error text from the email helper is shown as a toast instead of being thrown.
        ContactIntents.sendEmail(requireContext(), email!!) { errorText ->
            showFragmentToast(this, errorText)
        }
    }

    private fun onPhoneClicked(view: View) {
        subscribePhoneIntent(phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.uiNoReservationCall).setVisibleOrGone(deviceType.isPhone)
        // For example, a tablet with email "  " hides the button, a tablet with a non-blank email
        // shows it, and a phone hides it whatever the email is.
        requireView().findViewById<TextView>(ViewIds.uiNoReservationEmail).setVisibleOrGone(deviceType.isTablet && !email.isNullOrBlank())
        requireView().findViewById<TextView>(ViewIds.uiNoReservationEmail).setOnClickListener(::onEmailClicked)
        requireView().findViewById<TextView>(ViewIds.uiNoReservationCall).setOnClickListener(::onPhoneClicked)
        requireView().findViewById<TextView>(ViewIds.uiNoReservationClose).setOnClickListener(::onCloseClicked)
        // This runs on every view creation, including recreation of the view, so the shown flag is
        // set again each time.
        setNoReservationDialogShownUseCase.setDialogShown(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).removeTitle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is cleared before the layout is inflated, so the layout's own
        // background is what appears. If there is no dialog yet, the safe call skips this.
        dialog?.window.run { this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels a phone lookup still in flight, so its result cannot call startActivity on a
        // destroyed fragment.
        subscription.dispose()
        super.onDestroy()
    }

    companion object Factory {
        private const val KEY_PHARMACY_PHONE = "KEY_PHARMACY_PHONE"
        private const val KEY_PHARMACY_EMAIL = "KEY_PHARMACY_EMAIL"

        /**
         * A null email is stored as well, and the email button then stays hidden.
         */
        fun newInstance(phoneNumber: String, email: String?) =
            NoReservationDialog()
                .putArguments(KEY_PHARMACY_PHONE to phoneNumber)
                .putArguments(KEY_PHARMACY_EMAIL to email)
    }
}
