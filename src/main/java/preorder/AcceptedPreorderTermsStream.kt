/*
 * Exposes the preferences' stream of whether the preorder terms were accepted, unscheduled, so the
 * IoMainObservable0 contract decides the threading.
 */
package preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import io.reactivex.Observable
import javax.inject.Inject
import app.preorder.state.PreorderStateStreams

class AcceptedPreorderTermsStream @Inject constructor(
    private val appPreferences: PreorderStateStreams
) : IoMainObservable0<Boolean> {

    override fun unscheduledStream(): Observable<Boolean> =
        appPreferences.observeTermsAccepted()
}
