/*
 * Handles a customer number change as one Completable: a synchronous reset step runs first, then
 * the cart-clearing Completable, which is subscribed only after that step completes.
 */
package app.injection

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager
import io.reactivex.Completable
import app.streams.ClearCartsCompletable
import javax.inject.Inject

/**
 * Provide a new [PharmacySetup] after clearing old data and resetting the cart.
 */
class CustomerNumberChangeCompletable @Inject constructor(
    private val backuper: DbBackupManager,
    private val pharmacyManager: PharmacyManager,
    private val resetNoReservationDialogUseCase: ResetNoReservationDialogUseCase,
    private val resetCartPharmaciesUseCase: ClearCartsCompletable
) : IoMainCompletable<String> {

    /**
     * start() is called when this stream is assembled, but if the reset step throws, the error
     * ends the stream and the carts are not cleared.
     */
    override fun unscheduledStream(customerNumber: String): Completable = Completable.fromCallable {
        resetForCustomerNumber(customerNumber)
    }.andThen(resetCartPharmaciesUseCase.start())

    /**
     * The steps run in this order, and a failure midway leaves the earlier steps applied.
     */
    private fun resetForCustomerNumber(customerNumber: String) {
        backuper.melreRel()
        resetNoReservationDialogUseCase.setDialogShown(false)
        pharmacyManager.setPharmacySetup(PharmacySetup(customerNumber))
    }
}
