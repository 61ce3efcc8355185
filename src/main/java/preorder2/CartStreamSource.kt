/*
 * Loads the open cart as a Single. It looks up the first open cart id, fails with CartLoadError
 * when there is none, and otherwise fetches that cart from PreorderManager.
 */
package preorder2

import app.preorder5.FindOpenCartIdUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class CartStreamSource @Inject constructor(
    private val preorderManager: PreorderManager,
    private val firstOpenCartIdUseCase: FindOpenCartIdUseCase,
) : IoMainSingle0<Cart> {

    /**
     * No schedulers are set here. switchIfEmpty turns an empty id lookup into an error, so the
     * result always holds a cart or an error.
     */
    override fun unscheduledStream(): Single<Cart> =
        firstOpenCartIdUseCase
            .unscheduledStream()
            .switchIfEmpty(Maybe.error(CartLoadError()))
            .flatMapSingle { cartId -> preorderManager.cartById(cartId) }

    // Raised when no open cart id is available
    class CartLoadError : Throwable()
}
