package app.preorder

import app.streams.CustomerNumberSingle2
import app.streams.DalreZoStream
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the pharmacy which should be used for the given cart.
 *
 * When no pharmacy number is specified for the cart, the default pharmacy customer number is used.
 */
class PharmacyForCartLoader @Inject constructor(
    private val defaultPharmacyCustomerNumberUseCase: CustomerNumberSingle2,
    private val getDalreZoUseCase: DalreZoStream
) : IoMainSingle<DalreZo, Cart> {
    /**
     * Emits the DalreZo for the cart and fails if either lookup fails.
     */
    override fun unscheduledStream(cart: Cart): Single<DalreZo> {
        return Single.fromCallable {
            cart
        }.flatMap {
            // Without a pharmacy number on the cart, the default pharmacy customer number is used.
            // Either number is then resolved to a DalreZo.
            when (it.pharmacyNumber == null) {
                true -> defaultPharmacyCustomerNumberUseCase.unscheduledStream()
                false -> Single.fromCallable { it.pharmacyNumber }
            }
        }.flatMap { customerNumber ->
            getDalreZoUseCase.unscheduledStream(customerNumber)
        }
    }
}
