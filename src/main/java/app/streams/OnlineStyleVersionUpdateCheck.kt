/*
 * Decides whether the online home-screen style is newer than the locally held one.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class OnlineStyleVersionUpdateCheck @Inject constructor(
    private val getOnlineHomeScreenStyleVersionUse: HomeScreenStyleStream,
    private val getLocalHomeScreenStyleVersion: HomeScreenVersionStream
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> {
        // The online version is fetched first and the local one is read only after it arrives. The
        // result is true only when online is strictly greater, so equal versions give false. For
        // example, online 3 and local 3 give false.
        return getOnlineHomeScreenStyleVersionUse.unscheduledStream()
            .flatMap { onlineVersion ->
                getLocalHomeScreenStyleVersion.unscheduledStream()
                    .map { localVersion ->
                        onlineVersion > localVersion
                    }
            }
    }
}
