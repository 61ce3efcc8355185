/*
 * Starts a new open cart. It first closes all existing carts, then gets the default pharmacy
 * customer number and has the manager create an open cart for it, emitting the Long that results.
 */
package app.preorder5

import app.streams.CustomerNumberSingle2
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Single
import javax.inject.Inject

class CreateOpenCartUseCase @Inject constructor(
        private val preorderManager: PreorderManager,
        private val getDefaultPharmacyCustomerNumberUseCase: CustomerNumberSingle2,
        private val closeAllCartsUseCase: CloseAllCartsUseCase
)
    : IoMainSingle0<Long> {

    override fun start(): Single<Long> = super.start()

    /**
     * Calls the unscheduled streams of both collaborators rather than their start. andThen
     * subscribes to the customer number lookup only after closing completes, so an error while
     * closing stops the chain before any cart is created.
     */
    override fun unscheduledStream(): Single<Long> =
            closeAllCartsUseCase
                    .unscheduledStream()
                    .andThen(
                            getDefaultPharmacyCustomerNumberUseCase.unscheduledStream()
                                    .flatMap { customerNumber ->
                                        preorderManager.createOpenCart(customerNumber)
                                    }
                    )
}
