/*
 * Marks the leaflet conditions as accepted in app preferences, deferring the write until the
 * returned Completable is subscribed.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import app.torvania.support.AppPreferences
import javax.inject.Inject

class AcceptFleetConditionsUseCase @Inject constructor(
    private val appPreferences: AppPreferences
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable = Completable
        .fromCallable(appPreferences::acceptLeafletConditions)

}
