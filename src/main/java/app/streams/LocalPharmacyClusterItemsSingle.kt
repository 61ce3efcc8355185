/*
 * Reads the stored pharmacies and lets TrimToMemorySizeUseCase limit the list. Each remaining
 * pharmacy is wrapped in a LocalStoragePharmacyClusterItem. The work runs inside fromCallable, so
 * it repeats on every subscription. Any exception from the repository or the trimming becomes the
 * Single's error.
 */
package app.streams

import app.di.storage.PharmacyStorageRepository
import app.pharmacy.map.LocalStoragePharmacyClusterItem
import app.pharmacy.map.PharmacyClusterItem
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class LocalPharmacyClusterItemsSingle @Inject constructor(
  private val trimToMemorySizeUseCase: TrimToMemorySizeUseCase,
  private val localPharmacySearchRepo: PharmacyStorageRepository,
) : IoMainSingle0<List<PharmacyClusterItem>> {

  private fun loadPharmacyClusterItems(): List<PharmacyClusterItem> =
      trimToMemorySizeUseCase
          .limitPharmacies(localPharmacySearchRepo.getPharmacies())
          .map(::LocalStoragePharmacyClusterItem)

  override fun unscheduledStream(): Single<List<PharmacyClusterItem>> =
      Single.fromCallable(::loadPharmacyClusterItems)
}
