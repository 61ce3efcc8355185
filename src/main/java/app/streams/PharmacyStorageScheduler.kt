/*
 * Chains the local pharmacy storage update into scheduling of the periodic update; start is the
 * entry point and unscheduledStream builds the chain.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Updates the locally stored pharmacies and then schedules the periodic storage update.
 */
@DeveloperToolbox
class PharmacyStorageScheduler @Inject constructor(
    private val updateLocalStoragePharmaciesUseCase: LocalPharmacySearchStorage,
    private val schedulePeriodicPharmaciesStorageUpdateUseCase: PeriodicWorkCompletable
) : IoMainCompletable0 {

    /**
     * Only defers to the default start of the interface.
     */
    override fun start(): Completable =
        super.start()

    /**
     * An error from the storage update ends the chain, so nothing gets scheduled.
     */
    override fun unscheduledStream(): Completable =
        updateLocalStoragePharmaciesUseCase.unscheduledStream()
            .flatMapCompletable { schedulePeriodicPharmaciesStorageUpdateUseCase.unscheduledStream() }
}
