/*
 * Reads a cart's comment as a Single via preorderManager. A null comment becomes an empty string,
 * so subscribers never receive null. The public entry points start and cartComment go through the
 * inherited start, while cartCommentStream holds the lookup.
 */
package app.preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager
import io.reactivex.Single
import javax.inject.Inject

class CartCommentSingleProvider @Inject constructor (private val preordermanager : PreorderManager): IoMainSingle<String, Long> {
    fun cartComment(cartId:Long) : Single<String>{
        return super.start(cartId)
    }

    override fun start(p: Long): Single<String> =cartComment(p)


    fun cartCommentStream(cartId:Long) : Single<String>{
        return preordermanager.cartById(cartId).flatMap { cart->
            Single.fromCallable { cart.comment.orEmpty() }
        }

    }

    override fun unscheduledStream(p: Long): Single<String> =cartCommentStream(p)

}
