/*
 * Exposes the current preorder branch for a cart id by returning
 * PreorderBranchStore.currentBranch's Observable directly, without mapping or filtering.
 */
package app.preorder

import app.preorder2.PreorderBranchStore
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import io.reactivex.Observable
import javax.inject.Inject

class PreorderBranchObservable @Inject constructor(private val inMemoryPreorderBranchRepo: PreorderBranchStore) :
    IoMainObservable<PreorderBranches.PreorderBranch, Long> {

    override fun unscheduledStream(cartId: Long): Observable<PreorderBranches.PreorderBranch> {
        return inMemoryPreorderBranchRepo.currentBranch(cartId)
    }
}
