/*
 * A PIN entry dialog that passes the typed PIN to the inherited result listener. onViewCreated
 * finds the views, styles them and wires the confirm, cancel and resend buttons.
 * startAuthentication adds the completion listener, so finishing the PIN also confirms it.
 * Confirming runs the entered text through AuthGate before handing it on. The remaining attempts
 * count lives in the fragment arguments, set by newInstance and changed by updateAttemptsCount.
 * Every refresh shows or hides the confirm button, clears the field and focuses it. Views are
 * found through an id-keyed cache, which is emptied when the view is destroyed.
 */
package app.pin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView

import com.poovam.pinedittextfield.PinField
import com.poovam.pinedittextfield.SquarePinField

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone

import auth.AuthGate
import request.AuthRequest

/**
 * A dialog allowing a PIN code to be entered and handed to a [PinResultListener].
 */
class PinEnterDialog : SecurityDialogFragment() {
    /**
     * Goes through the argument delegate under the same literal key as KEY_ATTEMPTS_COUNT, which
     * newInstance writes.
     */
    private var attemptsCount: Int by optionalFragmentArgument("ATTEMPTS_COUNT")
    /**
     * Filled lazily by findCachedView and cleared in onDestroyView, so views from a destroyed
     * hierarchy are not reused.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // region setup and lifecycle
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_pin_enter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(
                findCachedView<TextView>(ViewIds.pinErrorText),
                findCachedView<AppCompatTextView>(ViewIds.resendButton)
        )

        themer.tintViews(
                findCachedView<AppCompatTextView>(ViewIds.confirmButton),
                findCachedView<AppCompatTextView>(ViewIds.cancelButton),
                findCachedView<AppCompatTextView>(ViewIds.resendButton)
        )

        themer.stylePinField(findCachedView<SquarePinField>(ViewIds.pinField))

        (findCachedView<AppCompatTextView>(ViewIds.confirmButton))!!.setOnClickListener { onConfirmClicked(it) }
        (findCachedView<AppCompatTextView>(ViewIds.cancelButton))!!.setOnClickListener { onCancelClicked(it) }
        (findCachedView<AppCompatTextView>(ViewIds.resendButton))!!.setOnClickListener { onResendClicked(it) }
    }

    /**
     * The completion listener is set here rather than in onViewCreated, so a completed PIN
     * confirms only once authentication has started.
     */
    override fun startAuthentication() {
        (findCachedView<SquarePinField>(ViewIds.pinField))!!.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                onPinCompleted()

                return false
            }
        })

        // Resets the field and confirm button at the start of authentication.
        updateAttemptsLeft()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (findCachedView<SquarePinField>(ViewIds.pinField))!!.setOnTextCompleteListener(null)
        // Runs after the listener is detached, because that step still looks up the field through
        // the cache.
        clearViewCache()
    }
    // endregion

    // region click handlers
    private fun onConfirmClicked(view: View) = confirmPin()

    private fun onCancelClicked(view: View) = notifyCancel()

    private fun onResendClicked(view: View) = showResetConfirmDialog()

    private fun onPinCompleted() = confirmPin()
    // endregion

    // region helper methods
    private fun getEnteredPin(): String = ((findCachedView<SquarePinField>(ViewIds.pinField))!!.text ?: "").toString()

    /**
     * Throws IllegalStateException when no result listener is set. It returns silently when
     * AuthGate refuses. Otherwise it passes the field's text, or "" when that text is null.
     */
    private fun confirmPin() {
        val listener = checkNotNull(resultListener) { "PinResultListener is not set!" }

        // The listener check comes first, so a missing listener fails even when the gate would
        // block.
        if (!AuthGate.canProceed(this, AuthRequest(getContext()))) return

        listener.onResult(getEnteredPin())
    }

    override fun getAttemptsLeft(): Int = attemptsCount

    // endregion

    // region view helpers
    private fun <T : View> findCachedView(@IdRes id: Int): T? {
        // Uses a safe cast, so a cached view of another type gives null instead of throwing.
        if (viewCache[id] != null) return viewCache[id] as? T
        // view is null before onCreateView and after onDestroyView. The null result is not cached,
        // so later calls retry. Callers using !! would then throw.
        val v = view?.findViewById<T>(id)
        if (v != null) viewCache[id] = v
        return v
    }

    private fun clearViewCache() = viewCache.clear()
    // endregion

    fun refresh() = updateAttemptsLeft()

    /**
     * Stores the new count in the arguments, then redraws. With a count of 0 the confirm button is
     * hidden.
     */
    fun updateAttemptsCount(count: Int) {
        this.attemptsCount = count
        updateAttemptsLeft()
    }

    // region update methods
    override fun updateAttemptsLeft() {
        (findCachedView<AppCompatTextView>(ViewIds.confirmButton))!!.setVisibleOrGone(attemptsCount > 0)

        (findCachedView<SquarePinField>(ViewIds.pinField))!!.setText("")
        (findCachedView<SquarePinField>(ViewIds.pinField))!!.requestFocus()

        super.updateAttemptsLeft()
    }
    // endregion

    companion object {
        /**
         * Must match the literal key used by the attemptsCount delegate, or the value written here
         * is never read.
         */
        private const val KEY_ATTEMPTS_COUNT = "ATTEMPTS_COUNT"

        fun newInstance(attemptsCount: Int) = putArguments(
                PinEnterDialog(),
                KEY_ATTEMPTS_COUNT to attemptsCount
        )
    }
}
