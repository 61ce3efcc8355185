/*
 * Builds a developer info entry that shows the stored home screen layout version and when it was
 * saved. The work runs inside a deferred Single: it reads the repository value, parses its
 * timestamp with the shared storage format, and prints the timestamp again with the injected
 * readable formatter.
 */
package app.streams

import app.developer.DeveloperAction
import app.developer.DeveloperInfo
import app.homescreen.HomeScreenRepository
import app.homescreen.TimestampProvider
import app.homescreen3.FooterInfo
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import io.reactivex.Single
import java.text.SimpleDateFormat
import javax.inject.Inject

@DeveloperToolbox
class HomeScreenVersionInfo @Inject constructor(
    private val homeScreenStyleRepo: HomeScreenRepository,
    @DeveloperToolbox private val readableFormatter: SimpleDateFormat
) : IoMainSingle0<DeveloperInfo> {

    override fun unscheduledStream(): Single<DeveloperInfo> {
        // fromCallable defers the build until subscription, and any exception thrown while
        // building becomes the Single's error.
        return Single.fromCallable { buildHomeScreenInfo() }
    }

    private fun buildHomeScreenInfo(): DeveloperInfo {
        val version = FooterInfo(homeScreenStyleRepo.homeScreenVersion)
        val timestamp = (storageDateFormat.parse(version.homeLayoutTimestamp))?.
            let { readableFormatter.format(it) }
        val text = "Version: ${version.homeLayoutVersion}\nSaved at ${timestamp ?: "Unknown"}"
        return DeveloperInfo.Simple(DeveloperAction.NoneAction,
            "Home Screen", text)
    }

    companion object {
        private val storageDateFormat: SimpleDateFormat = TimestampProvider.timestampFormat
    }
}
