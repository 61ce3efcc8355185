package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.UpdateLocalPharmaciesStorageWorker
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.futures.a_2
import app.futures.b_2
import app.futures.k_2
import app.futures.n_2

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
        return generateInitialUpdateDelayUseCase.unscheduledStreamForInterval(intervalDays)
            .map { (delay, delayUnit) ->
                n_2.a_2(UpdateLocalPharmaciesStorageWorker::class.java, intervalDays, intervalUnit)
                    .f(buildConstraints())
                    .e(a_2.LINEAR, retryDelay, retryUnit)
                    .a("LocalPharmaciesStorageUpdate")
                    .g(delay, delayUnit)
                    .b()
            }
    }

    private fun buildConstraints() = b_2.a_2()
        .c(true)
        .b(k_2.CONNECTED)
        .a()
}
