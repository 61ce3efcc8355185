package app.torvania.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject

/**
 * Starts other apps from an activity.
 */
@ActivityScope
class ActivityHelper @Inject constructor(@ForActivity private val context: Context) {

    /**
     * The intent that opens the route to [name] at [latitude], [longitude] in a map app.
     */
    fun navigationIntent(latitude: Double, longitude: Double, name: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$latitude,$longitude(${Uri.encode(name)})"))

    /**
     * Opens the app with the package name [appId], or its page in the app store when it is not installed.
     */
    fun openApp(appId: String) {
        // This is non-null only when the app is installed and has a launcher entry.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(appId)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
            return
        }
        try {
            // Uses the store app when one handles market links. Otherwise the web page of the
            // store is opened.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId"))
            )
        }
    }
}
