/*
 * Clears the preorder carts inside a Completable; fromCallable delays the reset until subscription
 * and reports any thrown error as onError.
 */
package app.preorder4

import app.preorder.state.PreorderStateStreams
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

class AcceptTermsCompletable @Inject constructor(private val appPreferencesRepository: PreorderStateStreams) : IoMainCompletable0 {
    override fun unscheduledStream(): Completable = Completable.fromCallable {
        appPreferencesRepository.resetCarts()
    }
}
