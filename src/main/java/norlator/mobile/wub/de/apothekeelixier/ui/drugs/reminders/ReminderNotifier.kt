/*
 * Posts one notification for the given reminders and then runs the drug inventory adjustment use
 * case in the background. handleReminders drives both steps in order. notifyReminders ensures the
 * notification channel exists on Android 8 and later, then posts a single notification holding
 * every reminder. processAdjustments then starts AdjustDrugInventoryUseCase with a
 * RescheduleReminders request and reports the end through jobDone. The subscription field holds
 * the one adjustment in flight. postNotification is open to tests so they can pass their own
 * manager and builder.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import org.threeten.bp.ZonedDateTime
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.logErrorWithThrowable
import inventory.AdjustDrugInventoryUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.reminders.notification.ReminderNotificationBuilder
import app.reminder.RescheduleReminders

class ReminderNotifier @Inject constructor(
    private val adjustDrugInventoryUseCase: AdjustDrugInventoryUseCase,
    private val notificationManager: NotificationManager
) {

    /**
     * Starts out empty, so the first processAdjustments call can dispose it without a null check.
     */
    private var subscription: Disposable = Disposables.empty()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context, notificationManager: NotificationManager) {
        val name = context.getString(R.string.reminder_noti_channel_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The id literal equals CHANNEL_ID, which postNotification also uses as the group key.
        val channel = NotificationChannel("REMINDER_NOTIFICATION_CHANNEL", name, importance).apply {
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            // Pairs the default notification sound with the channel's own current audio
            // attributes.
            setSound(defaultSoundUri(), this.audioAttributes)
        }
        notificationManager.createNotificationChannel(channel)
    }

    private fun defaultSoundUri() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    private fun processAdjustments(context: Context, actualReminders: List<ReminderNotificationData>, jobDone: () -> Unit) {
        // Cancels any earlier adjustment still running; that run then never completes, so its
        // jobDone is not called.
        subscription.dispose()
        subscription = adjustDrugInventoryUseCase.start(
            RescheduleReminders(
                context,
                actualReminders,
                false,
                ZonedDateTime.now()
            )
        )
            .ioToMainCompletable()
            .doOnError {
                // The error is logged and then turned into completion, so jobDone runs whether the
                // adjustment succeeds or fails.
                logErrorWithThrowable(this@ReminderNotifier, "Error adjusting inventory", it)
            }
            .onErrorComplete()
            .doOnComplete {
                jobDone()
            }
            .subscribe()
    }

    private fun notifyReminders(context: Context, actualReminders: List<ReminderNotificationData>, notificationCode: Int) {
        // Notification channels exist only from API 26; on those versions createChannel runs on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, notificationManager)
        }

        val notificationBuilder = ReminderNotificationBuilder(context)

        postNotification(notificationManager, notificationBuilder, actualReminders, notificationCode)
    }

    fun handleReminders(context: Context, actualReminders: List<ReminderNotificationData>, notificationCode: Int, jobDone: () -> Unit) {
        // The notification is posted before the adjustment starts, so it never waits on the
        // background work.
        notifyReminders(context, actualReminders, notificationCode)
        processAdjustments(context, actualReminders, jobDone)
    }

    @VisibleForTesting
    fun postNotification(
        notificationManager: NotificationManager,
        notificationBuilder: ReminderNotificationBuilder,
        reminders: List<ReminderNotificationData>,
        notificationCode: Int
    ) {
        reminders.forEach(notificationBuilder::addReminder)
        // notificationCode is the notification id, so posting again with the same code replaces
        // the earlier notification.
        notificationManager.notify(
            notificationCode,
            notificationBuilder
                .setSound(defaultSoundUri())
                .setGroup(CHANNEL_ID)
                .build()
        )
    }

    companion object {
        private const val CHANNEL_ID = "REMINDER_NOTIFICATION_CHANNEL"
    }
}
