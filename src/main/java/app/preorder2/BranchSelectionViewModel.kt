package app.preorder2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as k_2
import app.preorder.CartItem as PreorderBranchesSingle
import app.preorder.SaveCartBranchCompletable
import app.ui.helpers.addToComposite
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposables as c_2

class BranchSelectionViewModel @Inject constructor(
  private val savePreorderBranchUseCase: SaveCartBranchCompletable,
  private val loadBranchesUseCase: PreorderBranchesSingle,
) : ViewModel() {

  val branches = k_2<List<PreorderBranch>>()
  val loading = k_2<Boolean>()
  val branchPicked = k_2<Unit>()

  private val disposables = b_2()
  // Running save request; disposed before a new branch is saved
  private var selectionDisposable: Disposable = c_2.disposed()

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
    selectionDisposable.dispose()
    selectionDisposable = savePreorderBranchUseCase
      .start(cartId, preorderBranch)
      .doOnSubscribe { loading.setValue(true) }
      .doAfterTerminate { loading.setValue(false) }
      .subscribe(
        { branchPicked.setValue(Unit) },
        Throwable::printStackTrace
      )

    disposables.add(selectionDisposable)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }
}
