package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the browser; an address without scheme is opened as http address.
 */
class BrowserLauncher(private val context: Context, private val url: String) {

    fun openInBrowser() {
        val address = if (Uri.parse(url).scheme == null) "http://$url" else url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(address))
        // Starting an activity from a context that is not an activity needs a new task.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
