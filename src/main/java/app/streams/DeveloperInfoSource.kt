/*
 * Builds one list of developer diagnostics: a fixed Header entry, then the values of the four
 * injected sources in constructor order. Each source is zipped in, so the list is emitted only
 * after all five values arrive, and an error from any source fails the whole Single.
 */
package app.streams

import app.developer.DeveloperInfo
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import io.reactivex.Single
import javax.inject.Inject

@DeveloperToolbox
class DeveloperInfoSource @Inject constructor(
        private val loadLastLocationsDownloadUseCase: PharmacyStorageStatusStream,
        private val loadHomeScreenDetailsUseCase: HomeScreenVersionInfo,
        private val loadReminderDetailsUseCase: ReminderListItemFormatter,
        private val loadMarkerCountUseCase: MemoryUsageInfoSingle
) : IoMainSingle0<List<DeveloperInfo>> {

    override fun unscheduledStream(): Single<List<DeveloperInfo>> {
        val headerInfoSingle = Single.fromCallable<DeveloperInfo> { DeveloperInfo.Header }
        val headerListSingle = headerInfoSingle.pairToList(loadLastLocationsDownloadUseCase.unscheduledStream())

        return headerListSingle
            .appendItem(loadHomeScreenDetailsUseCase.unscheduledStream())
            .appendItem(loadReminderDetailsUseCase.unscheduledStream())
            .appendItem(loadMarkerCountUseCase.unscheduledStream())
    }

    /**
     * Zips two Singles of the same type into a two-element list, with the receiver's value first.
     */
    private fun <T> Single<T>.pairToList(other: Single<T>): Single<List<T>> {
        return this.zipWith(other) { a, b -> listOf(a, b) }
    }

    /**
     * Appends the other Single's value to the end of the list, so chained calls keep their call
     * order.
     */
    private fun <T> Single<List<T>>.appendItem(other: Single<T>): Single<List<T>> {
        return this.zipWith(other) { a, b -> a + b }
    }
}
