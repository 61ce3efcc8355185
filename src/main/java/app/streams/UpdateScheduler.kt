package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.UpdateLocalPharmaciesStorageWorker
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.work.BackoffPolicy as a_2
import androidx.work.Constraints as b_2
import androidx.work.NetworkType as k_2
import androidx.work.PeriodicWorkRequest as n_2

class UpdateScheduler @Inject constructor(
    private val generateInitialUpdateDelayUseCase: LocalSearchAgeInDays) : IoMainSingle0<n_2> {

    companion object {
        private val intervalUnit = TimeUnit.DAYS
        private val intervalDays = 30L
        private val intervalMillis = intervalUnit.toMillis(intervalDays)
        private val retryDelay = 15L
        private val retryUnit = TimeUnit.MINUTES
    }

    override fun unscheduledStream(): Single<n_2> {
        return generateInitialUpdateDelayUseCase.unscheduledStream(intervalDays)
            .map { (delay, delayUnit) ->
                n_2.Builder(UpdateLocalPharmaciesStorageWorker::class.java, intervalDays, intervalUnit)
                    .setConstraints(buildConstraints())
                    .setBackoffCriteria(a_2.LINEAR, retryDelay, retryUnit)
                    .addTag("LocalPharmaciesStorageUpdate")
                    .setInitialDelay(delay, delayUnit)
                    .build()
            }
    }

    private fun buildConstraints() = b_2.Builder()
        .setRequiresBatteryNotLow(true)
        .setRequiredNetworkType(k_2.CONNECTED)
        .build()
}
