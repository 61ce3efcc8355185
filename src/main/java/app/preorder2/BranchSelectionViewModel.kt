/*
 * Loads the list of preorder branches and saves the branch chosen for a cart, publishing the
 * results through LiveData. Both operations set loading to true on subscribe and back to false
 * when they end. A successful save emits Unit on branchPicked. All subscriptions go into one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package app.preorder2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.preorder.CartItem as PreorderBranchesSingle
import app.preorder.SaveCartBranchCompletable
import app.ui.helpers.addToComposite
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

class BranchSelectionViewModel @Inject constructor(
  private val savePreorderBranchUseCase: SaveCartBranchCompletable,
  private val loadBranchesUseCase: PreorderBranchesSingle,
) : ViewModel() {

  val branches = MutableLiveData<List<PreorderBranch>>()
  val loading = MutableLiveData<Boolean>()
  val branchPicked = MutableLiveData<Unit>()

  private val disposables = CompositeDisposable()
  // Running save request; disposed before a new branch is saved
  private var selectionDisposable: Disposable = Disposables.disposed()

  /**
   * Errors are only printed, so on failure branches keeps whatever value it had before.
   */
  fun loadBranches() {
    disposables.addToComposite(
      loadBranchesUseCase
        .start()
        .doOnSubscribe { loading.setValue(true) }
        .doFinally { loading.setValue(false) }
        .subscribe(
          { branches.setValue(it) },
          Throwable::printStackTrace
        )
    )
  }

  fun branchSelected(cartId: Long, preorderBranch: PreorderBranch) {
    // Disposing the earlier save first cancels a pending request, so a quick second pick means
    // only the latest branch can fire branchPicked.
    selectionDisposable.dispose()
    selectionDisposable = savePreorderBranchUseCase
      .start(cartId, preorderBranch)
      .doOnSubscribe { loading.setValue(true) }
      .doAfterTerminate { loading.setValue(false) }
      .subscribe(
        { branchPicked.setValue(Unit) },
        Throwable::printStackTrace
      )

    // Disposed save subscriptions stay in the composite until onCleared clears it.
    disposables.add(selectionDisposable)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }
}
