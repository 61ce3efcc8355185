/*
 * Posts a system notification when new issues arrive. Tapping it opens the first issue in the list
 * in IssueActivity, with MainActivity beneath it on the back stack. An empty list posts nothing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity

import javax.inject.Inject

/**
 * Every call notifies with this same ID, so a new notification replaces the previous one instead
 * of stacking.
 */
private const val NEW_ISSUE_NOTIFICATION_ID = 1820
private const val NOTIFICATION_CHANNEL = "NewIssueNotification_NOTIFICATION_CHANNEL"

@ApplicationScope
class NewIssueNotifier @Inject constructor(
        private val notificationManager: NotificationManager,
        @ForApplication private val context: Context) {

    fun showNewIssueNotification(newIssueList: List<IssueDescriptor>) {
        if (newIssueList.isEmpty()) {
            return
        }

        val open = IssueActivity.createIntent(context, newIssueList[0], false)
        // The synthetic back stack makes Back from the opened issue go to MainActivity rather than
        // leaving the app.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(Intent(context, MainActivity::class.java))
        stackBuilder.addNextIntent(open)
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so the tap
        // opens the newest first issue. FLAG_IMMUTABLE is the mutability flag newer Android
        // versions require.
        val resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.new_issue_notification_title))
                .setContentText(context.getString(R.string.new_issue_notification_message))
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .build()


        // Notification channels exist only from API 26. Creating a channel whose ID already exists
        // does not change its importance, so the settings below take effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL, context.getString(R.string.new_issue_notification_title), NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(NEW_ISSUE_NOTIFICATION_ID, notification)
    }
}
