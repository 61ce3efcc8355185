/*
 * Application-scoped pass-through to the magazines service, with no caching, mapping or error
 * handling of its own.
 */
package app.di.magazines

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazinesResponse
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.endpoints.MagazinesService
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class MagazinesInteractor @Inject constructor(private val magazinesService: MagazinesService) {

    /**
     * Callers receive the service's Single unchanged, errors included.
     */
    fun fetchMagazines(customerCode: String, buttonColor: String): Single<MagazinesResponse> =
            magazinesService.getMagazines(customerCode, buttonColor)
}
