package app.factory.viewmodel

import app.injection.CustomerNumberChangeCompletable
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Drops the chosen pharmacy (an empty customer number), so the next start asks for a pharmacy again.
 */
class ResetDalreZoUseCase @Inject constructor(
    private val customerNumberChangeCompletable: CustomerNumberChangeCompletable
) : IoMainCompletable0 {

    /**
     * Does nothing beyond the customer number change, and completes or fails exactly as that
     * change does.
     */
    override fun unscheduledStream(): Completable = customerNumberChangeCompletable.unscheduledStream("")
}
