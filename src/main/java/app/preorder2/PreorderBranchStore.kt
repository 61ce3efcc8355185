/*
 * Activity-scoped store that keeps the selected branch for each cart id in a concurrent map and
 * broadcasts every new selection through a subject. Callers filter that stream by cart.
 */
package app.preorder2

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@ActivityScope
class PreorderBranchStore @Inject constructor() {

    private val branchesByCart = ConcurrentHashMap<Long, PreorderBranches.PreorderBranch>()
    private val branchSubject = PublishSubject.create<PreorderBranches.PreorderBranch>()

    // Emits only branches that are the current selection for the given cart
    fun currentBranch(cartId: Long): Observable<PreorderBranches.PreorderBranch> {
        // The check runs at emission time. For example, after cart 1 selects branch A, a cart 2
        // subscriber also receives A if cart 2's stored branch equals A. Since the subject does
        // not replay, subscribers only see selections made after they subscribe.
        return branchSubject.filter { it == branchesByCart[cartId] }
    }

    fun selectBranch(cartId: Long, branch: PreorderBranches.PreorderBranch): Completable {
        // Nothing happens until the Completable is subscribed. The map is written before onNext,
        // so the filters in currentBranch already see the new entry.
        return Completable.fromCallable {
            branchesByCart[cartId] = branch
            branchSubject.onNext(branch)
        }
    }
}
