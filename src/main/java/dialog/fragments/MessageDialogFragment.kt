package dialog.fragments

import dialogs.styledAlertDialog as styledAlertDialogBuilder
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument

/**
 * This shows a single message with an OK button and caller-supplied actions.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * The default actions only dismiss. These fields live in memory, not in the arguments, so a
     * fragment the system recreates starts again with these defaults.
     */
    private var positiveAction: (DialogInterface) -> Unit = { it.dismiss() }
    private var cancelAction: (DialogInterface) -> Unit = { it.dismiss() }

    /**
     * Creates the alert dialog showing the [message].
     *
     * @return Return the new AlertDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The OK button passes the dialog to positiveAction, so the action decides whether to
        // dismiss.
        return requireActivity().styledAlertDialogBuilder()
            .setMessage(message)
            .setPositiveButton(R.string.ok_label) { dialog, _ -> positiveAction(dialog) }
            .setOnCancelListener { cancelAction(it) }
            .create()
    }

    fun setCancelAction(function: (DialogInterface) -> Unit) {
        this.cancelAction = function
    }

    fun setPositiveAction(function: (DialogInterface) -> Unit) {
        this.positiveAction = function
    }

    /**
     * The message to show in the dialog
     */
    private val message by requiredFragmentArgument<String>(KEY_MSG)

    companion object {
        private const val KEY_MSG: String = "KEY_MSG"

        /**
         * Shows a new instance of this dialog fragment with the provided parameters,
         * unless one is already added to the fragment manager.
         *
         *
         * @param fm The fragment manager to show the dialog with
         * @param msg The message to show
         * @param onPositiveButtonPress An action trigger when the positive button is hit.
         * @param onCancelListener An action trigger when the Alert dialog is cancelled.
         */
        fun show(
            fm: FragmentManager,
            msg: String,
            onPositiveButtonPress: (DialogInterface) -> Unit,
            onCancelListener: (DialogInterface) -> Unit
        ) {
            // The class name serves as the tag. If a dialog with this tag is already added,
            // nothing new is shown and the given actions are dropped.
            fm.findFragmentByTag(MessageDialogFragment::class.java.name) ?: run {
                val messageDialogFragment = MessageDialogFragment()
                // The actions are set before show, so they are in place when onCreateDialog runs.
                messageDialogFragment.setPositiveAction(onPositiveButtonPress)
                messageDialogFragment.setCancelAction(onCancelListener)
                putArguments(
                    messageDialogFragment,
                    KEY_MSG to msg
                ).show(
                    fm,
                    MessageDialogFragment::class.java.name
                )
            }
        }
    }
}
