package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Single
import javax.inject.Inject
import app.streams.DalreZoStream

class PharmacyNameResolver @Inject constructor(
    private val preorderManager: PreorderManager,
    private val pharmacyManager: PharmacyManager,
    private val getDalreZoUseCase: DalreZoStream
) : IoMainSingle<String, Long> {

    override fun unscheduledStream(cartId: Long): Single<String> {
        return preorderManager.cartById(cartId)
            .map { it.pharmacyNumber }
            .flatMap { number ->
                val cached = pharmacyManager.getCachedPharmacy()
                // Use the cached pharmacy when it matches the cart's pharmacy number
                if (cached?.customerNumber == number) {
                    Single.fromCallable { pharmacyManager.getCachedPharmacy() }
                } else {
                    getDalreZoUseCase.unscheduledStream(number)
                }
            }
            .map { it.name }
    }
}
