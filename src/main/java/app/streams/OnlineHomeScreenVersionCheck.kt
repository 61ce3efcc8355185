/*
 * Decides whether the online home-screen style fits the local one: each version emitted by
 * HomeScreenStyleStream is compared with the repository's getVersion().
 */
package app.streams

import app.homescreen.HomeScreenStyleRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.Version
import io.reactivex.Single
import javax.inject.Inject

class OnlineHomeScreenVersionCheck @Inject constructor(
    private val getOnlineHomeScreenStyleUse: HomeScreenStyleStream,
    private val homeScreenStyleProvider: HomeScreenStyleRepository,
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> =
        getOnlineHomeScreenStyleUse.unscheduledStream().map {
            // The repository version is read when the online result arrives, not when the stream
            // is subscribed.
            it isVersionCompatible homeScreenStyleProvider.getVersion()
        }

    private infix fun HomeScreenVersion.isVersionCompatible(other: HomeScreenVersion) =
        version isSameMajorAndNotNewer other.version

    /**
     * Compatible means equal major and online minor not above local: online 2.3 against local 2.5
     * gives true, while 2.6 against 2.5 or 3.0 against 2.5 give false.
     */
    private infix fun Version.isSameMajorAndNotNewer(other: Version) =
        major == other.major && minor <= other.minor
}
