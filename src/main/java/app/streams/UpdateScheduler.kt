/*
 * Builds, but does not enqueue, a periodic WorkManager request that runs the local pharmacy
 * storage update worker every 30 days. The initial delay comes from the injected use case, which
 * receives the 30-day interval. The request runs only while the device is connected and its
 * battery is not low. Failed runs retry with linear backoff starting at 15 minutes, and the
 * request carries a tag for later lookup.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.UpdateLocalPharmaciesStorageWorker
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest

class UpdateScheduler @Inject constructor(
    private val generateInitialUpdateDelayUseCase: LocalSearchAgeInDays) : IoMainSingle0<PeriodicWorkRequest> {

    companion object {
        private val intervalUnit = TimeUnit.DAYS
        private val intervalDays = 30L
        private val intervalMillis = intervalUnit.toMillis(intervalDays)
        private val retryDelay = 15L
        private val retryUnit = TimeUnit.MINUTES
    }

    override fun unscheduledStream(): Single<PeriodicWorkRequest> {
        // The use case emits a pair that is destructured into the delay amount and its TimeUnit.
        return generateInitialUpdateDelayUseCase.unscheduledStream(intervalDays)
            .map { (delay, delayUnit) ->
                PeriodicWorkRequest.Builder(UpdateLocalPharmaciesStorageWorker::class.java, intervalDays, intervalUnit)
                    .setConstraints(buildConstraints())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, retryDelay, retryUnit)
                    .addTag("LocalPharmaciesStorageUpdate")
                    .setInitialDelay(delay, delayUnit)
                    .build()
            }
    }

    /**
     * WorkManager holds the work until both constraints are met at the same time.
     */
    private fun buildConstraints() = Constraints.Builder()
        .setRequiresBatteryNotLow(true)
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
