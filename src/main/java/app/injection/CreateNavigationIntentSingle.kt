/*
 * Turns a pharmacy search result into a navigation Intent that the injected helper builds from its
 * latitude, longitude and name.
 */
package app.injection

import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import io.reactivex.Single
import app.torvania.support.ActivityHelper
import javax.inject.Inject

class CreateNavigationIntentSingle @Inject constructor(
    private val intentActions: ActivityHelper
) : IoMainSingle<Intent, PharmacySearch> {

    /**
     * Nothing is built until subscription, and any exception the helper throws reaches the
     * subscriber as an error.
     */
    override fun unscheduledStream(search: PharmacySearch): Single<Intent> = Single.fromCallable {
        buildNavigationIntent(search)
    }

    private fun buildNavigationIntent(search: PharmacySearch) = intentActions.navigationIntent(
        search.latitude,
        search.longitude,
        search.name
    )
}
