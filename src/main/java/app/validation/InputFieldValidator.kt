package app.validation

import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.TextChangedListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.Validator
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import app.ui.helpers.toStringOrEmpty

/**
 * Helper class to validate an [ExtendedInputLayout] using a list of validator [Validator] and an error message
 * represented by a [TextView].
 *
 * @param inputView           the [ExtendedInputLayout] that should be validated.
 * @param errorDisplay        the [TextView] that should be used to show any error messages.
 * @param validators          list of [Validator] and error string ids that contain the exactly one error string id for
 *                            every validator. Each validator is mapped to the error string id that is shown if it
 *                            fails the validation.
 * @param onValidationFinished a callback that it's called whenever the validation is finished. Defaults to an empty
 *                            callback.
 *
 * @see Validator
 */
class InputFieldValidator(
    private val inputView: ExtendedInputLayout,
    private val errorDisplay: TextView,
    private val validators: List<Pair<Validator, Int>> = listOf(Validator.PASSWORD to R.string.settings_export_password_error),
    private val onValidationFinished: (Boolean) -> Unit = { /* ignore */ }
) : TextChangedListener(), View.OnFocusChangeListener {

    init {
        inputView.addTrackedTextWatcher(this)
        inputView.setEditTextFocusListener(this)

        // Stop watching the text once the input view is detached (or right away if it is not attached).
        if (!ViewCompat.isAttachedToWindow(inputView)) {
            inputView.removeTextWatcher(this)
        } else {
            inputView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Nothing to do on attach.
                }

                override fun onViewDetachedFromWindow(view: View) {
                    inputView.removeOnAttachStateChangeListener(this)
                    inputView.removeTextWatcher(this@InputFieldValidator)
                }
            })
        }
    }

    // Only the first failing validator counts, so list order sets which message wins when several
    // fail.
    private fun validate(input: CharSequence) {
        val failedValidation: Pair<Validator, Int>? =
            validators.firstOrNull { validationResult: Pair<Validator, Int> ->
                val (validator, _) = validationResult

                !validator.isValid(input)
            }

        // Hidden when every validator passes; the old error text stays set but is not shown.
        errorDisplay.setVisibleOrGone(failedValidation != null)

        // Receives true when all validators pass, which includes an empty list.
        onValidationFinished(failedValidation == null)

        // The message is set only on failure, after the view has been made visible.
        failedValidation?.also { (_, errorString) ->
            errorDisplay.setText(errorString)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable skips validation, so the callback is not called for it.
        if (s != null) {
            validate(s.toStringOrEmpty())
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Validation runs only when the field has lost focus, using the text currently in the
        // view.
        if (!inputView.isFocused) {
            validate(inputView.text.toStringOrEmpty())
        }
    }
}
