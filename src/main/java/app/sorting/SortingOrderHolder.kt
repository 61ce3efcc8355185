/*
 * Exposes the sorting order as a property whose reads and writes go through SortingOrderStore.
 */
package app.sorting

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import javax.inject.Inject

class SortingOrderHolder @Inject constructor(
        private val sortingModeService: SortingOrderStore
) {
    var sortingOrder: SortingOrder by sortingModeService
}
