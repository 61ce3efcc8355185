/*
 * Supplies the id of an open cart, creating a new cart when none exists.
 */
package app.streams

import app.preorder5.CreateOpenCartUseCase
import app.preorder5.FindOpenCartIdUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class OpenCartIdProvider @Inject constructor(
    private val newCartUseCase: CreateOpenCartUseCase,
    private val firstOpenCartIdUseCase: FindOpenCartIdUseCase
) : IoMainSingle0<Long> {
    override fun unscheduledStream(): Single<Long> {
        // The create stream is subscribed only if the lookup completes without an id, so an
        // existing open cart is never duplicated. A lookup error is passed on and no cart is
        // created.
        return firstOpenCartIdUseCase
            .unscheduledStream()
            .switchIfEmpty(newCartUseCase.unscheduledStream())
    }
}
