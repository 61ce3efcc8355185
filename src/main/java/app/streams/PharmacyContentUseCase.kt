/*
 * Loads imprint or privacy text for the current pharmacy. It first resolves the pharmacy through
 * GetCurrentPharmacyUseCase, which also updates tracking. It then asks the content repository for
 * the requested type, keyed by that pharmacy's customer number.
 */
package app.streams

import app.content.ContentRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import javax.inject.Inject
import app.simplecontent.SimpleContentType

class PharmacyContentUseCase @Inject constructor(
        private val simpleContentManager: ContentRepository,
        private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) : IoMainSingle<String, SimpleContentType> {

    override fun unscheduledStream(param: SimpleContentType): Single<String> {
        // If the pharmacy lookup fails, flatMap never runs and the error reaches the subscriber.
        return getCurrentPharmacyUseCase.start()
                .flatMap { pharmacy ->
                    when (param) {
                        SimpleContentType.IMPRINT -> simpleContentManager.fetchImprint(pharmacy.customerNumber)
                        SimpleContentType.PRIVACY -> simpleContentManager.fetchPrivacy(pharmacy.customerNumber)
                    }
                }
    }
}
