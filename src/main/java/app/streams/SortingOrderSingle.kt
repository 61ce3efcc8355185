/*
 * Reads the sorting order from SortingOrderHolder. fromCallable evaluates the property reference
 * on each subscription, so subscribers get the value current at subscribe time, not at assembly.
 */
package app.streams

import app.sorting.SortingOrderHolder
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.SortingOrder
import io.reactivex.Single
import javax.inject.Inject

class SortingOrderSingle @Inject constructor(
  private val sortingModeRepository: SortingOrderHolder,
) : IoMainSingle0<SortingOrder> {

  override fun unscheduledStream(): Single<SortingOrder> =
      Single.fromCallable(sortingModeRepository::sortingOrder)
}
