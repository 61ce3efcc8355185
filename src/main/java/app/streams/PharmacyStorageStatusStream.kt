/*
 * Builds a developer-toolbox summary of locally stored pharmacy locations: it starts the update
 * scheduler, then reads the repository's last-modified time and pharmacy list and formats them
 * with the scheduled work's timing into a DeveloperInfo that offers a forced refresh.
 */
package app.streams

import app.developer.DeveloperAction
import app.developer.DeveloperInfo
import app.di.storage.PharmacyStorageRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@DeveloperToolbox
class PharmacyStorageStatusStream @Inject constructor(
    private val localPharmacySearchRepo: PharmacyStorageRepository,
    private val generateUpdatePharmacyStorageWorkRequestUseCase: UpdateScheduler,
    @DeveloperToolbox private val simpleDateFormat: SimpleDateFormat,
) : IoMainSingle0<DeveloperInfo> {

    override fun unscheduledStream(): Single<DeveloperInfo> =
        generateUpdatePharmacyStorageWorkRequestUseCase.start().flatMap {
            Single.fromCallable<DeveloperInfo> {
                val lastModified = localPharmacySearchRepo.getLastModified()
                val pharmacies = localPharmacySearchRepo.getPharmacies()

                // toDays truncates, so an initial delay of 36 hours shows as 1 day and anything
                // under 24 hours as 0.
                DeveloperInfo.Simple(
                    action = DeveloperAction.ForceRefreshLocationsAction,
                    title = "Locally stored pharmacy locations",
                    body = """Timestamp: ${simpleDateFormat.format(Date(lastModified))}
Count: ${pharmacies.size}
Next update in ${TimeUnit.MILLISECONDS.toDays(it.workSpec.initialDelay)} days
Interval duration is ${TimeUnit.MILLISECONDS.toDays(it.workSpec.intervalDuration)} days
""",
                )
            }
        }
}
