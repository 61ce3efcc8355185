package app.streams

import app.pharmacy.map.LoadMissingInfoDisplayData
import app.pharmacy.map.LocalStoragePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import app.pharmacy.map.DalreZoClusterItem
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * This use case allows to load additional information for the
 * [LoadMissingInfoDisplayData.visibleListIndexRange]  for [LoadMissingInfoDisplayData.allKnownPharmacies].
 *
 * Pharmacies outside the last visible map region are dropped; local storage items inside the
 * visible index range are replaced by items carrying their loaded details.
 */
class PharmacyClusterLoader @Inject constructor(private val getDalreZoUseCase: DalreZoStream) :
    IoMainSingle<List<PharmacyClusterItem>, LoadMissingInfoDisplayData> {

    override fun start(input: LoadMissingInfoDisplayData): Single<List<PharmacyClusterItem>> =
        super.start(input)

    override fun unscheduledStream(info: LoadMissingInfoDisplayData): Single<List<PharmacyClusterItem>> =
        Single.fromCallable {
            // Indices are taken after the region filter, so visibleListIndexRange refers to
            // positions in the filtered list. Without a visible region nothing is dropped.
            info.allKnownPharmacies
                .filter { info.lastMapVisibleRegion?.contains(it.position) ?: true }
                .mapIndexed { index, item -> index to item }
        }.flatMap { list ->
            Flowable.fromIterable(list).concatMapSingle { (index, item) ->
                if (item !is LocalStoragePharmacyClusterItem || (info.visibleListIndexRange.contains(
                        index
                    ).not())
                ) {
                    Single.just(item)
                } else {
                    // Only local storage items at a visible index are loaded, one after another,
                    // keeping list order. A failed load fails the whole list.
                    getDalreZoUseCase.unscheduledStream(item.pharmacy.id)
                        .map {
                            DalreZoClusterItem(it)
                        }
                }
            }.toList()
        }
}
