/*
 * Runs a two-step PIN setup in a non-cancelable dialog fragment. On the first submit, the entry is
 * saved in state, the field is cleared and a repeat hint appears. On the second submit, the PIN
 * goes to the result listener and the dialog is dismissed if both entries match; otherwise a
 * mismatch error is shown. Submission comes from the confirm button or from the PIN field
 * reporting completion. The first entry survives recreation through the saved-instance Bundle, and
 * looked-up views are cached until the view is destroyed.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pin

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import auth.AuthGate
import com.poovam.pinedittextfield.LinePinField
import com.poovam.pinedittextfield.PinField
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityStrategyResultListener
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboard
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import kotlinx.android.parcel.Parcelize
import request.AuthRequest

class PinInitFragment : BaseDialogFragment2(R.layout.fragment_pin_init) {

    /**
     * Set through setResultListener; while it is null, results and cancellations are dropped and
     * the dialog still dismisses.
     */
    private var resultListener: SecurityStrategyResultListener? = null
    /**
     * A null or empty value means the first entry is still pending; otherwise it holds the PIN
     * that the repeat must match.
     */
    private var state = PinInitFragment.State()

    /**
     * Holds views of the current hierarchy only, so it must be emptied whenever the view is
     * destroyed or stale views would be returned.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the dialog; the toolbar navigation and the
        // cancel button go through cancel() so the listener hears about it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            (savedInstanceState.getParcelable<Parcelable>(INSTANCE_STATE_KEY) as PinInitFragment.State?)?.also {
                state = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(INSTANCE_STATE_KEY, state)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Returns null before a view exists or when the id is missing; misses are not cached, so later
     * calls look again.
     */
    fun findViewCached(id: Int): View? {
        val map = viewCache
        var cached = map[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id) ?: return null
            map[id] = cached
        }
        return cached
    }


    @Parcelize
    class State(var value: String? = null) : Parcelable


    private fun showError(message: String?) {
        // A null or empty message hides the error line.
        if (TextUtils.isEmpty(message)) {
            (findViewCached(ViewIds.pinErrorText) as TextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds.pinErrorText) as TextView).text = message
            (findViewCached(ViewIds.pinErrorText) as TextView).visibility = View.VISIBLE
        }
    }

    private fun finishWithResult() {
        // On this path the field text equals state.value, so the listener gets the confirmed PIN.
        resultListener?.onResult(enteredPin)
        activity?.also {
            it.hideKeyboard()
        }
        dismiss()
    }

    private fun cancel() {
        resultListener?.onCancel()
        dismiss()
    }

    private fun submitPin() {
        showError(null)
        // When AuthGate.verify returns false, the submit ends here with the error already hidden
        // and state unchanged.
        if (!AuthGate.verify(this, AuthRequest(getContext()))) {
            return
        }
        // Example: first submit "1234" stores it; "1234" next finishes, while "1243" shows the
        // mismatch error and keeps "1234" stored.
        if (TextUtils.isEmpty(state.value)) {
            state.value = enteredPin

            (findViewCached(ViewIds.pinField) as LinePinField).setText("")
            (findViewCached(ViewIds.pinRepeatHint) as TextView).visibility = View.VISIBLE
            (findViewCached(ViewIds.pinField) as LinePinField).requestFocus()
        } else if (TextUtils.equals(state.value, enteredPin)) {
            finishWithResult()
        } else {
            showError(getString(R.string.security_init_not_equal))
        }
    }

    /**
     * Yields an empty string when the field has no text.
     */
    private val enteredPin: String
        get() = (findViewCached(ViewIds.pinField) as LinePinField).text?.toString().orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themer().tintViews(
            findViewCached(ViewIds.confirmButton) as AppCompatTextView,
            findViewCached(ViewIds.cancelButton) as AppCompatTextView
        )

        themer().tintPinFields(
            findViewCached(ViewIds.pinField) as LinePinField
        )

        themer().tintToolbars(
            findViewCached(ViewIds.toolbar) as Toolbar
        )

        (findViewCached(ViewIds.toolbar) as Toolbar).visibility = if (getShowsDialog()) View.VISIBLE else View.GONE
        (findViewCached(ViewIds.toolbar) as Toolbar).setNavigationOnClickListener { cancel() }
        (findViewCached(ViewIds.confirmButton) as AppCompatTextView).setOnClickListener { submitPin() }
        (findViewCached(ViewIds.cancelButton) as AppCompatTextView).setOnClickListener { cancel() }

        (findViewCached(ViewIds.pinField) as LinePinField).requestFocus()
        (findViewCached(ViewIds.pinField) as LinePinField).setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            // Fires once the field is filled, so submitting needs no button press.
            override fun onTextComplete(enteredText: String): Boolean {
                this@PinInitFragment.submitPin()
                // Prevent auto close the keyboard after text completion.
                return false
            }
        })
    }

    /**
     * Returns this so it can be chained onto creation.
     */
    fun setResultListener(listener: SecurityStrategyResultListener): PinInitFragment {
        resultListener = listener
        return this
    }

    companion object {
        private val INSTANCE_STATE_KEY = PinInitFragment::class.java.simpleName + "_INSTANCE_STATE"
    }

}
