package app.streams

import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStoragePharmacy
import javax.inject.Inject

class TrimToMemorySizeUseCase @Inject constructor(private val pharmacyMarkerCountInMemory: MemoryCapacityCalculator) {

  /**
   * Keeps the front of the list in its original order. The capacity is recalculated on every call.
   */
  fun limitPharmacies(list: List<LocalStoragePharmacy>): List<LocalStoragePharmacy> {
    // get as many elements from the start of the list as fit inside the memory capacity,
    // at most the list length
    return list.take(pharmacyMarkerCountInMemory.calculateCapacity().coerceAtMost(list.size))
  }

}
