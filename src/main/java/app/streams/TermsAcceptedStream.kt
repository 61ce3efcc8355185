/*
 * Reports whether the leaflet conditions were accepted, reading the preference lazily on each
 * subscription rather than when the stream is built.
 */
package app.streams

import app.torvania.support.AppPreferences
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class TermsAcceptedStream @Inject constructor(
    private val appPreferences: AppPreferences,
) : IoMainSingle0<Boolean> {
    override fun unscheduledStream(): Single<Boolean> =
        Single.fromCallable { appPreferences.isLeafletConditionsAccepted }
}
