package app.torvania.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject

/**
 * Starts the phone and map apps.
 */
class IntentActions @Inject constructor(@ForActivity private val context: Context) {

    /**
     * The intent that opens the dialer with [phone] entered.
     */
    fun phoneIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))

    /**
     * Only builds the intent and starts nothing, same as phoneIntent.
     */
    fun dialNumber(number: String): Intent = phoneIntent(number)

    /**
     * Opens the dialer with [phone] entered.
     */
    fun dial(phone: String) = start(phoneIntent(phone))

    /**
     * Shows [name] at [latitude], [longitude] in a map app; [onMapAppNotAvailable] is told when there is none.
     */
    fun openMap(latitude: Double, longitude: Double, name: String, onMapAppNotAvailable: (Throwable) -> Unit) {
        // The label is URI-encoded, so spaces and parentheses in the name do not break the query.
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name)})")
        try {
            start(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Only a missing map app is reported. Other exceptions are passed on.
            onMapAppNotAvailable(e)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when context is not an activity. ACTION_DIAL only fills in
     * the number, so no call permission is needed.
     */
    private fun start(intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
