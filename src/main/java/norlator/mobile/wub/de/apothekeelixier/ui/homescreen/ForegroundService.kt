/*
 * Runs reminder adjustments as a foreground service. Each start command posts a silent,
 * low-importance notification on its own channel. For intents built by createIntent, it then
 * unpacks the reminders from the extras and hands them to the ReminderNotifier. A counter of
 * pending commands makes the service leave the foreground and stop only after every started
 * command has released its count.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.homescreen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat

import dagger.android.DaggerService

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderIntents
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderNotifier

import javax.inject.Inject

import de.wortundbildverlag.mobil.torvania.R

class ForegroundService : DaggerService() {
    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var adjustActionHandlerDelegate: ReminderNotifier

    @Inject
    lateinit var bundler: ReminderIntents

    // Number of start commands still being handled; the service stops once it drops to zero.
    private var startCount = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Counted before any work so stopIfIdle can balance it; e.g. two overlapping adjust
        // commands raise it to 2, and only the second completion callback brings it to 0 and stops
        // the service.
        startCount++
        ensureNotificationChannel()
        // The channel is ensured first because this notification is posted on CHANNEL_ID, which
        // has to exist on API 26 and later.
        startForeground(
            38740,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setNotificationSilent()
                .build()
        )

        // A null intent, as on a sticky restart, or any other action releases its count right
        // away.
        when (intent?.action) {
            ACTION_ADJUST -> {
                val reminders = bundler.unpackReminders(intent.extras)
                // stopIfIdle runs only when the notifier invokes the callback, so the service
                // stays alive while reminders are handled; 100 is used when the intent carries no
                // code.
                adjustActionHandlerDelegate.handleReminders(this, reminders,
                    intent.getIntExtra("EXTRA_NOTIFICAITON_CODE", 100)) { stopIfIdle() }
            }
            else -> stopIfIdle()
        }

        return START_STICKY
    }

    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val foregroundChannel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.foreground_noti_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(foregroundChannel)
        }
    }

    private fun stopIfIdle() {
        if (--startCount == 0) {
            stopForeground(true)
            stopSelf()
        }
    }

    companion object {
        private const val CHANNEL_ID = "noti_foreground_channel"
        private const val ACTION_ADJUST = "adj"

        fun createIntent(context: Context, bundle: Bundle?) = Intent(context, ForegroundService::class.java).apply {
            action = ACTION_ADJUST
            if (bundle != null) {
                putExtras(bundle)
            }
        }
    }
}
