/*
 * Runs the pharmacy manager's app-text refresh as a Completable, discarding the emitted value so
 * subscribers see only completion or error.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import io.reactivex.Completable
import javax.inject.Inject

class PharmacyTextsRefresher @Inject constructor(private val pharmacyManager: PharmacyManager) : IoMainCompletable0 {
    override fun unscheduledStream(): Completable = pharmacyManager.refreshAppTexts().ignoreElement()
}
