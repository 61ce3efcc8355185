/*
 * Worker that syncs reminders into the calendar. It first reads the current pharmacy's config. If
 * reminders are off it removes the events and stops. Otherwise it builds a schedule for
 * SCHEDULE_DAYS days, inserts it and publishes progress along the way. Only after a finished
 * insert does it register the unique periodic "CALENDAR" work again with REPLACE. Any exception
 * ends the work as failure.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications

import android.content.ContentResolver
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import reminders.CalendarManager
import app.streams.GetCurrentPharmacyUseCase

class RescheduleCalendarWork(private val context: Context, private val workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    class RescheduleCalendarWorkFactory @Inject constructor(
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return RescheduleCalendarWork(
                appContext, params
            )
        }
    }

    @Inject
    lateinit var calendarManager: CalendarManager

    @Inject
    lateinit var reminderScheduler: ReminderScheduler

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase

    @Inject
    lateinit var cr: ContentResolver

    init {
        (context.applicationContext as App).component.inject(this)
    }

    companion object {
        /**
         * Runs every 20 days, first after 20 days. Each run fills 180 days, so every insert
         * reaches far past the next run.
         */
        private val periodicRequest = PeriodicWorkRequest.Builder(
            RescheduleCalendarWork::class.java, 20, TimeUnit.DAYS
        ).addTag("CALENDAR").setInputData(Data.Builder().putLong("SCHEDULE_DAYS", 180L).build())
            .setInitialDelay(20, TimeUnit.DAYS).build()

        val oneTimeRequest = OneTimeWorkRequest.Builder(
            RescheduleCalendarWork::class.java
        ).addTag("CALENDAR").setInputData(Data.Builder().putLong("SCHEDULE_DAYS", 180L).build()).setInitialDelay(2, TimeUnit.SECONDS).build()
    }

    @WorkerThread
    override fun doWork(): Result {
        return try {
            // Blocks the worker thread until the pharmacy arrives. An error from it lands in the
            // catch below.
            val isReminderEnabled = getCurrentPharmacyUseCase.observePharmacy().blockingGet().appConfig.alsaria.isReminderEnabled()
            if (!isReminderEnabled) {
                // This branch returns before the enqueue below, so a disabled config does not
                // renew the periodic work.
                calendarManager.removeEvents()
                return Result.success()
            }
            val now = ZonedDateTime.now()

            val start = now.toInstant()
            // Uses 180 days when the input data has no value.
            val daysToSchedule = workerParameters.inputData.getLong("SCHEDULE_DAYS", 180L)
            if (isStopped) {
                return Result.success()
            }
            val end = now.plusDays(daysToSchedule).toInstant()

            val schedule = reminderScheduler.schedule(start, end).blockingGet()
            // Publishes the insertion progress in percent and aborts inserting once the work is stopped
            calendarManager.insertReminders(schedule) { progress, inserter ->
                val current = (progress.current / progress.total.toDouble() * 100).toInt()
                // For example, 45 of 180 gives 45 / 180.0 = 0.25, times 100, so 25. Dividing as a
                // Double keeps the result from truncating to 0 before it is scaled.
                val data = Data.Builder().putInt("PROGRESS", current).build()
                // The returned future is not awaited, so progress updates do not hold up
                // insertion.
                setProgressAsync(data)
                if (isStopped) {
                    // Checked on every progress callback, so a stop cancels the inserter at its
                    // next step.
                    inserter.cancel()
                }
            }

            // A failed insert skips this line and leaves the earlier periodic work as it was.
            workManager.enqueueUniquePeriodicWork(
                "CALENDAR", ExistingPeriodicWorkPolicy.REPLACE, periodicRequest
            )
            Result.success()
        } catch (e: Exception) {
            // The exception is dropped without logging. The alarm worker, by contrast, logs it.
            Result.failure()
        }
    }
}
