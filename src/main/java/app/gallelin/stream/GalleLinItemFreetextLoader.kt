/*
 * Wraps a GalleLinItem in a Single and turns it into note text with GalleLinItemFreetextMapper;
 * fromCallable defers this until subscription.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import app.gallelin.models.GalleLinItem
import javax.inject.Inject

class GalleLinItemFreetextLoader @Inject constructor() : IoMainSingle<String, GalleLinItem> {

    override fun unscheduledStream(param: GalleLinItem): Single<String> {
        return Single.fromCallable {
            param
        }.map(GalleLinItemFreetextMapper.INSTANCE)
    }
}
