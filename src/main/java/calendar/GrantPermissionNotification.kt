/*
 * Posts a notification whose text comes from the calendar-permission string resource, and whose
 * tap and single action button both open this app's page in the system settings. Nothing is posted
 * when unscheduledStream is called. The notification is built and posted through
 * NotificationManagerCompat only when the returned Completable is subscribed. It always uses the
 * same notification id, so each later subscription replaces the shown notification instead of
 * adding a second one.
 */
package calendar

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.commons.UnscheduledCompletable0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import io.reactivex.Completable
import javax.inject.Inject

/**
 * On Android 8.0 and later the notification is only displayed if a channel with this id has been
 * created.
 */
private const val CHANNEL_ID = "GRANT_PERMISSION_CHANNEL"

class GrantPermissionNotification @Inject constructor(@ForApplication private val context: Context) :
    UnscheduledCompletable0 {

    companion object {
        /**
         * Both pending intents built by createAppSettingsIntent use this code with an equal
         * intent, so the system treats them as matching.
         */
        private const val REQUEST_CODE_APP_SETTINGS = 1024
        /**
         * FLAG_IMMUTABLE stops the receiving app from altering the intent. FLAG_ONE_SHOT lets the
         * pending intent be sent only once.
         */
        private const val PENDING_INTENT_FLAG = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    }

    /**
     * The launcher bitmap is decoded on first use and then reused for every later notification.
     */
    private val appIcon: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
    }

    private fun buildNotification(): Notification {
        // Auto-cancel removes the notification once the user taps its body.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(createAppSettingsIntent())
            .addAction(
                R.drawable.ic_calendar_android_fill, getResourceString(R.string.ok),
                createAppSettingsIntent()
            )
            .setContentText(getResourceString(R.string.permission_calendar))
            .setAutoCancel(true)
            .setLargeIcon(appIcon)
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    private fun createAppSettingsIntent(): PendingIntent {
        // The "package" scheme with this app's package name makes the settings screen open on this
        // app's own details page.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_APP_SETTINGS,
            settingsIntent,
            PENDING_INTENT_FLAG
        )
    }

    private fun getResourceString(@StringRes res: Int): String {
        return context.getString(res)
    }

    override fun unscheduledStream(): Completable {
        // fromCallable defers the post until subscription, and each subscription posts again.
        return Completable.fromCallable {
            NotificationManagerCompat.from(context)
                .notify(R.id.grant_notification_id, buildNotification())
        }
    }
}
