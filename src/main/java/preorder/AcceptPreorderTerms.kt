/*
 * Records that the user accepted the preorder terms, wrapped in a Completable so the
 * IoMainCompletable0 contract can schedule it.
 */
package preorder

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject
import app.preorder.state.PreorderStateStreams

class AcceptPreorderTerms @Inject constructor(
    private val appAppPreferences: PreorderStateStreams
) : IoMainCompletable0 {
    /**
     * fromCallable defers acceptTerms until subscription, and each new subscription calls it
     * again.
     */
    override fun unscheduledStream(): Completable =
        Completable.fromCallable(appAppPreferences::acceptTerms)
}
