/*
 * Wraps NetworkUtils.isOnline in a Single whose callable reads the flag only when subscribed, so
 * each subscription gets a fresh online check.
 */
package app.streams

import app.torvania.support.NetworkUtils
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class OnlineStatusSingle @Inject constructor(private val networkUtils: NetworkUtils) :
        IoMainSingle0<Boolean> {
    override fun unscheduledStream(): Single<Boolean> =
            Single.fromCallable { checkOnline() }

    private fun checkOnline(): Boolean =
            networkUtils.isOnline
}
