/*
 * Passes the preorder state's carts-available stream through unchanged as the Boolean stream that
 * the IoMainObservable0 contract requires.
 */
package app.preorder4

import app.preorder.state.PreorderStateStreams
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import io.reactivex.Observable
import javax.inject.Inject

class FirstOpenFlagObservable @Inject constructor(
    private val appPreferencesRepository: PreorderStateStreams
) : IoMainObservable0<Boolean> {
    override fun unscheduledStream(): Observable<Boolean> = appPreferencesRepository
        .observeCartsAvailable()
}
