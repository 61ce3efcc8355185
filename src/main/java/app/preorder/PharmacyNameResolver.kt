/*
 * Resolves the name of the pharmacy behind a cart. The cart is loaded by id, a pharmacy source is
 * chosen from its pharmacy number and the cached pharmacy, and only the name is emitted.
 */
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
            .flatMap { cart ->
                val number = cart.pharmacyNumber
                val cached = pharmacyManager.getCachedPharmacy()
                // Use the cached pharmacy when it matches the cart's pharmacy number; a cart without one has the default pharmacy
                when {
                    number == null -> pharmacyManager.getPharmacy()
                    // Reads the cache again when the callable runs, so the pharmacy emitted is
                    // whatever is cached at that time, not the one compared above.
                    cached?.customerNumber == number -> Single.fromCallable { pharmacyManager.getCachedPharmacy() }
                    else -> getDalreZoUseCase.unscheduledStream(number)
                }
            }
            .map { it.name }
    }
}
