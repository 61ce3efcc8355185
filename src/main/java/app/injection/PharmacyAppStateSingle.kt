/*
 * Sorts a pharmacy search result into one of three app states, each carrying the customer number,
 * inside a Single that is evaluated lazily.
 */
package app.injection

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain.PharmacyAppState
import io.reactivex.Single
import javax.inject.Inject

/**
 * App state of the pharmacy in a search result.
 */
class PharmacyAppStateSingle @Inject constructor() : IoMainSingle<PharmacyAppState, PharmacySearch> {

    override fun unscheduledStream(pharmacy: PharmacySearch): Single<PharmacyAppState> = Single.fromCallable {
        buildAppState(pharmacy)
    }

    private fun buildAppState(pharmacy: PharmacySearch): PharmacyAppState = when {
        // Needs both a non-blank app id and a subscription, and orEmpty turns a missing
        // individualApp or a null id into an empty string that fails this test.
        pharmacy.individualApp?.appId.orEmpty().isNotBlank() && pharmacy.hasAppSubscription
        -> PharmacyAppState.StandaloneAppAvailable(
            pharmacy.individualApp?.appId.orEmpty(),
            pharmacy.customerNumber
        )
        // Reached with a subscription but no usable id, such as one made only of spaces, and
        // without a subscription the id is ignored.
        pharmacy.hasAppSubscription
        -> PharmacyAppState.NoStandAloneApp(pharmacy.customerNumber)
        else
        -> PharmacyAppState.NoSubscription(pharmacy.customerNumber)
    }
}
