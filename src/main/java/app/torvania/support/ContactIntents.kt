package app.torvania.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

/**
 * Starts the e-mail app to write to the pharmacy or to the app's feedback address.
 * Where no e-mail app is installed, `onError` is told the message to show.
 */
object ContactIntents {

    /**
     * Opens a new e-mail to [email] with [subject] and [text].
     */
    fun sendEmail(
        context: Context,
        email: String,
        subject: String = "",
        text: String = "",
        onError: (String) -> Unit = {}
    ) {
        // ACTION_SENDTO with "mailto:" limits the choice to e-mail apps.
        val intent = emailIntent(email, subject, text)
        // No e-mail app installed: onError gets the message, and nothing is started.
        if (intent.resolveActivity(context.packageManager) == null) {
            onError(context.getString(R.string.message_no_email_clients_found))
            return
        }
        // Android requires a new task when starting an activity from a context that is not an
        // activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Sends an empty text.
     */
    fun composeEmail(context: Context, email: String, subject: String = "", onError: (String) -> Unit = {}) =
        sendEmail(context, email, subject, onError = onError)

    /**
     * Opens a new e-mail to the pharmacy [pharmacy].
     */
    fun contactPharmacy(context: Context, pharmacy: DalreZo, onError: (String) -> Unit) =
        sendEmail(context, pharmacy.email.orEmpty(), context.getString(R.string.contact_email), onError = onError)

    /**
     * Opens a new e-mail to the app's feedback address.
     */
    fun sendFeedback(context: Context, onError: (String) -> Unit) =
        sendEmail(context, context.getString(R.string.settings_feedback_address), onError = onError)

    /**
     * Both this and launchContact below do the same as sendFeedback.
     */
    fun contactFeedback(context: Context, onError: (String) -> Unit) = sendFeedback(context, onError)

    fun launchContact(context: Context, onError: (String) -> Unit) = sendFeedback(context, onError)

    /**
     * Shows [html] under [title] in a dialog, with links resolved against [baseUrl].
     * Where no web view can be created, `onError` is told why.
     */
    fun showHtmlDialog(context: Context, baseUrl: String, title: String, html: String, onError: (String) -> Unit) {
        // Creating a WebView can fail with a RuntimeException, e.g. when the system WebView is
        // unavailable. The dialog is then not shown.
        val webView = try {
            WebView(context)
        } catch (e: RuntimeException) {
            // An exception without a message passes an empty string.
            onError(e.message.orEmpty())
            return
        }
        // Relative links in html resolve against baseUrl. No history URL is set.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(webView)
            .setPositiveButton(R.string.ok_label, null)
            .show()
    }

    /**
     * The address goes in EXTRA_EMAIL as an array. A pharmacy without e-mail becomes an empty
     * address.
     */
    internal fun emailIntent(email: String, subject: String = "", text: String = ""): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
}

/**
 * Hands the intent of a new e-mail to [pharmacy] to [launch].
 */
fun sendEmail(context: Context, pharmacy: DalreZo, launch: (Intent) -> Unit) =
    launch(ContactIntents.emailIntent(pharmacy.email.orEmpty(), context.getString(R.string.contact_email)))
