/*
 * Builds a developer info entry about how many map markers fit in memory, pairing the computed
 * capacity with the device's heap limit in megabytes.
 */
package app.streams

import app.developer.DeveloperInfo
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

/**
 * [IoMainSingle0] that provides information on the user's device's
 * current cache memory allowance
 */
class MemoryUsageInfoSingle @Inject constructor(
    private val memoryInfoProvider: HeapLimitProvider,
    private val pharmacyMarkerCountInMemoryUsecase: MemoryCapacityCalculator,
) : IoMainSingle0<DeveloperInfo> {

    override fun unscheduledStream(): Single<DeveloperInfo> =
        Single.fromCallable {
            // Computed once and reused in both the title and the body, so the two texts always
            // show the same count.
            val markerCount = pharmacyMarkerCountInMemoryUsecase.calculateCapacity()
            DeveloperInfo.Simple(
                title = "Number of markers: $markerCount",
                body = "App can use ${memoryInfoProvider.memoryClassMb}MB of RAM\nThis allows for $markerCount number of markers to be loaded into memory."
            )
        }
}
