/*
 * Starts the foreground notification service with the caller's extras and a notification code. On
 * Android 12 and later it first checks whether exact alarms may be scheduled, and if not it opens
 * the settings screen instead.
 */
package app.homescreen2

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat

import norlator.mobile.wub.de.apothekeelixier.ui.homescreen.ForegroundService

import javax.inject.Inject

class NotificationStarter @Inject constructor() {

    fun startNotification(context: Context, extras: Bundle?, notificationCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If this lookup returns null, the check below compares null with false and fails, so
            // the service is started anyway.
            val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            // Without exact-alarm permission, send the user to the system settings instead
            if (alarmManager?.canScheduleExactAlarms() == false) {
                context.startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Returning here skips the service entirely, so nothing is started on this path.
                return
            }
        }

        startForegroundService(context, extras, notificationCode)
    }

    private fun startForegroundService(context: Context, extras: Bundle?, notificationCode: Int) {
        val intent = ForegroundService.createIntent(context, extras).putExtra(
            "EXTRA_NOTIFICAITON_CODE",
            notificationCode
        )
        ContextCompat.startForegroundService(context, intent)
    }
}
