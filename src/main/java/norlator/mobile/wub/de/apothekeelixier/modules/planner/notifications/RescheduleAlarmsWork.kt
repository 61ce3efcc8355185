/*
 * Worker that builds the reminder schedule for the window from now to now plus SCHEDULE_DAYS days
 * and gives it to the alarm scheduler. Each run registers the unique periodic "ALARM" work again
 * with REPLACE, so the daily cycle restarts one day after the latest run. The companion holds
 * one-time requests for callers to enqueue and the factory that builds workers from
 * WorkerParameters.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.ChildWorkerFactory
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderScheduler
import app.ui.helpers.logErrorWithThrowable as loge
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import reminders.ReminderAlarmScheduler

class RescheduleAlarmsWork(context: Context, private val workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    @Inject
    lateinit var alarmManager: ReminderAlarmScheduler

    @Inject
    lateinit var reminderScheduler: ReminderScheduler

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Injection runs in init so the lateinit fields are set before WorkManager calls doWork.
     */
    init {
        (context.applicationContext as App).component.inject(this)
    }

    companion object {
        private fun defaultDelayAmount() = 1L

        private fun defaultDelayUnit() = TimeUnit.HOURS

        /**
         * Repeats daily, with the first run one day out. Like the one-time requests, it asks for 2
         * days of schedule, so each run covers a day beyond the next expected run.
         */
        private val periodicRequest = PeriodicWorkRequest.Builder(
            RescheduleAlarmsWork::class.java, 1, TimeUnit.DAYS
        ).addTag("ALARM").setInputData(Data.Builder().putLong("SCHEDULE_DAYS", 2L).build())
            .setInitialDelay(1, TimeUnit.DAYS).build()

        val oneTimeRequest = OneTimeWorkRequest.Builder(
            RescheduleAlarmsWork::class.java
        ).addTag("ALARM").setInputData(Data.Builder().putLong("SCHEDULE_DAYS", 2L).build()).setInitialDelay(2, TimeUnit.SECONDS).build()

        /**
         * Its delay comes from the helpers above, which gives one hour.
         */
        val delayedOneTimeRequest = OneTimeWorkRequest.Builder(
            RescheduleAlarmsWork::class.java
        ).addTag("ALARM").setInputData(Data.Builder().putLong("SCHEDULE_DAYS", 2L).build()).setInitialDelay(defaultDelayAmount(), defaultDelayUnit()).build()

        class RescheduleAlarmsWorkFactory @Inject constructor(
        ) : ChildWorkerFactory {
            override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
                return RescheduleAlarmsWork(
                    appContext, params
                )
            }
        }
    }

    @WorkerThread
    override fun doWork(): Result {
        val now = ZonedDateTime.now()

        val start = now.toInstant()
        val daysToSchedule = workerParameters.inputData.getLong("SCHEDULE_DAYS", 2)
        // A stopped worker returns success without scheduling anything or renewing the periodic
        // work.
        if (isStopped) {
            return Result.success()
        }
        val end = now.plusDays(daysToSchedule).toInstant()

        val schedule = reminderScheduler.schedule(start, end)

        // REPLACE swaps any pending "ALARM" periodic work for this request. It runs before the
        // alarms are set, so the chain is renewed even when the scheduling below fails.
        workManager.enqueueUniquePeriodicWork(
            "ALARM",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicRequest
        )

        // Errors from blockingGet or from the alarm scheduler are logged and end as failure, and
        // this worker does not ask for a retry.
        return try {
            alarmManager.scheduleAlarms(schedule.blockingGet())
            Result.success()
        } catch (e: Exception) {
            loge("Alarm manager got issues", e)
            Result.failure()
        }
    }
}
