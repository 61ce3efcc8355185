/*
 * Reads the cached home-screen version lazily on each subscription and emits
 * HomeScreenVersion.NO_VERSION when the repository has none cached, so a missing cache is not an
 * error.
 */
package app.streams

import app.homescreen.HomeScreenStyleRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import io.reactivex.Single
import javax.inject.Inject

class HomeScreenVersionStream @Inject constructor(
    private val homeScreenStyleProvider: HomeScreenStyleRepository,
) : IoMainSingle0<HomeScreenVersion> {
    override fun unscheduledStream(): Single<HomeScreenVersion> =
        Single.fromCallable {
            homeScreenStyleProvider.getCachedVersion() ?: HomeScreenVersion.NO_VERSION
        }
}
