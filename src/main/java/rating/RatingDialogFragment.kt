package rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.torvania.support.ActivityHelper
import app.update.UpdateChecker
import dagger.android.support.AndroidSupportInjection
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import javax.inject.Inject

/**
 * Asks the user to rate the app in the store. "Rate" opens the app's store page and silences the
 * prompt for this version, "Later" (or cancelling) shows it again in two weeks, "Never" silences it.
 * The dialog removes itself at once when the prompt is not due.
 */
class RatingDialogFragment : DialogFragment() {

    @Inject
    lateinit var ratingManager: UpdateChecker

    @Inject
    lateinit var intentActions: ActivityHelper

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the members are set before onCreate reads
        // ratingManager.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ratingManager.isPromptDue()) {
            // With showsDialog false no dialog is created for a prompt that is not due, and the
            // fragment removes itself.
            showsDialog = false
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        requireContext().styledAlertDialog()
            .setTitle(R.string.rating_dialog_title)
            .setMessage(R.string.rating_dialog_message)
            .setPositiveButton(R.string.rating_dialog_rate) { _, _ ->
                ratingManager.suppressUpdatePrompt()
                // The prompt is silenced before this call, so it stays silenced even if no store
                // page can be opened.
                openStorePage()
            }
            .setNeutralButton(R.string.rating_dialog_later) { _, _ -> ratingManager.scheduleNextPrompt() }
            .setNegativeButton(R.string.rating_dialog_never) { _, _ -> ratingManager.suppressUpdatePrompt() }
            .create()

    private fun openStorePage() {
        val appId = requireContext().packageName
        try {
            // The market: scheme needs a store app. Without one, the same listing is opened as a
            // web page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back or an outside tap counts as Later.
        ratingManager.scheduleNextPrompt()
        super.onCancel(dialog)
    }
}
