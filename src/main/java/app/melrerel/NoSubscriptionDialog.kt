/*
 * Shows a dialog that cannot be cancelled and offers either a phone call or the action behind
 * pharmacySearchSreen.open(). show adds the dialog only if none with its tag is present, and it
 * stores the phone number in the arguments. Tapping the call button requests an intent for that
 * number through ioToMainObservable, starts it and then finishes the host activity. A single
 * Disposable holds the latest request; it is replaced on each tap and disposed in onDestroy.
 */
package app.melrerel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.injection.ResolvablePhoneIntentMaybe
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.ioToMainObservable
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import app.pharmacysearch.NoSubscriptionPresenter

class NoSubscriptionDialog : BaseDialogFragment(R.layout.dialog_no_subscription) {

    @Inject
    lateinit var getPhoneIntentUseCase: ResolvablePhoneIntentMaybe
    @Inject
    lateinit var pharmacySearchSreen: NoSubscriptionPresenter

    /**
     * Read from the arguments written by show under KEY_PHARMACY_PHONE.
     */
    private val phoneNumber: String by optionalFragmentArgument(KEY_PHARMACY_PHONE)
    /**
     * Starts as an empty Disposable, so dispose can be called before any request was made.
     */
    private var subscription: Disposable = Disposables.empty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun subscribePhoneIntent(phone: String) {
        // Disposes any earlier request so repeated taps cannot start two calls.
        subscription.dispose()
        subscription = getPhoneIntentUseCase.unscheduledStream(phone)
            .ioToMainObservable()
            .subscribe(
                {
                    startActivity(it)
                    // The host activity is closed after the call intent starts. On error the
                    // failure is only logged and the dialog stays open.
                    activity?.finish()
                }
            ) { e ->
                logErrorWithThrowable(this, "Problem with getting phone intent", e)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do nothing, so the two buttons are the only way to act.
        isCancelable = false
        requireView().findViewById<TextView>(ViewIds.phoneCallButton).setOnClickListener {
            subscribePhoneIntent(phoneNumber)
        }
        requireView().findViewById<TextView>(ViewIds.cancelButton).setOnClickListener {
            // This does not dismiss the dialog itself; it only calls the presenter.
            pharmacySearchSreen.open()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed before super so that a late result cannot call startActivity on a destroyed
        // fragment.
        subscription.dispose()
        super.onDestroy()
    }

    companion object {
        private const val KEY_PHARMACY_PHONE = "KEY_PHARMACY_PHONE"

        fun show(fm: FragmentManager, phoneNumber: String) {
            // The class name serves as the tag, so repeated calls while the dialog is showing add
            // no second copy.
            if (fm.findFragmentByTag(NoSubscriptionDialog::class.java.name) == null) {
                NoSubscriptionDialog().putArguments(KEY_PHARMACY_PHONE to phoneNumber)
                    .show(fm, NoSubscriptionDialog::class.java.name)
            }
        }
    }
}
