/*
 * Shows a dialog that cannot be cancelled, with a text field prefilled from the NAME_KEY argument,
 * and sends the typed name back to the target fragment. A TextWatcher on the field enables the ok
 * button when the trimmed text is not empty and disables it when it is. The ok click puts the
 * untrimmed text into an Intent extra and passes it to the target's onActivityResult with
 * RESULT_OK, then hides the keyboard and dismisses. Cancel dismisses without sending any result.
 * Callers create the dialog through newInstance and set a target fragment to receive the name.
 */
package app.injection.interactioncheck

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromFragment
import app.ui.ext.optionalFromArguments as optionalArgument
import app.ui.ext.putArguments
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class EnterNameDialog : BaseDialogFragment() {

    /**
     * May be null when newInstance got null, in which case the field starts out empty.
     */
    private val mName by optionalArgument<String?>(NAME_KEY)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).removeTitle()
        dialog.setContentView(R.layout.edit_dialog)

        // Back presses and outside touches do not close the dialog, so only the cancel and ok
        // buttons can end it.
        dialog.setCancelable(false)
        dialog.findViewById<EditText>(ViewIds.nameInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = this@EnterNameDialog.onNameTextChanged(s)
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
        // The text is set after the watcher is attached, so the prefilled name also passes through
        // onNameTextChanged.
        dialog.findViewById<EditText>(ViewIds.nameInput).setText(mName)

        dialog.findViewById<AppCompatTextView>(ViewIds.cancelButton).setOnClickListener { dialog.dismiss() }

        // "ok" button
        dialog.findViewById<AppCompatTextView>(ViewIds.okButton).setOnClickListener { onSubmitClicked() }

        themer.themeButtons(
            dialog.findViewById<AppCompatTextView>(ViewIds.cancelButton),
            dialog.findViewById<AppCompatTextView>(ViewIds.okButton)
        )
        return dialog
    }

    private fun onNameTextChanged(s: Editable) {
        val d = dialog ?: return
        val okButton = d.findViewById<AppCompatTextView>(ViewIds.okButton)
        // The trim drops every char up to and including space, control chars too, so "  \t"
        // becomes "" and disables ok, while " ab " becomes "ab" and enables it.
        val newText = s.toString().trim { it <= ' ' }
        okButton.isEnabled = newText.isNotEmpty()
    }

    private fun onSubmitClicked() {
        val d = dialog ?: return
        // Copied to a local val so the null check below can smart-cast it.
        val targetFragment = targetFragment
        // With no target fragment the name is dropped, but the keyboard is still hidden and the
        // dialog still closes.
        if (targetFragment != null) {
            // The raw text goes out untrimmed; the trim above only decides whether the button is
            // enabled.
            val enteredName = d.findViewById<EditText>(ViewIds.nameInput).text.toString()
            val data = Intent()
            data.putExtra(ENTERED_NAME_EXTRA, enteredName)
            targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        }
        hideKeyboardFromFragment()
        dismiss()
    }

    companion object {
        private const val NAME_KEY = "NAME_KEY"
        /**
         * Public so that the receiving fragment can read the name from the result Intent under
         * this key.
         */
        const val ENTERED_NAME_EXTRA = "ENTERED_NAME_EXTRA"

        fun newInstance(name: String?) = EnterNameDialog().putArguments(NAME_KEY to name)
    }
}
