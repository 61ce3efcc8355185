package app.preorder2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.k_2
import app.preorder.PreorderBranchesSingle
import app.preorder.SaveCartBranchCompletable
import app.ui.helpers.addToComposite
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches.PreorderBranch
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pd.b_2
import pd.c_2

class BranchSelectionViewModel @Inject constructor(
  private val savePreorderBranchUseCase: SaveCartBranchCompletable,
  private val loadBranchesUseCase: PreorderBranchesSingle,
) : ViewModel() {

  val branches = k_2<List<PreorderBranch>>()
  val loading = k_2<Boolean>()
  val branchPicked = k_2<Unit>()

  private val disposables = b_2()
  // Running save request; disposed before a new branch is saved
  private var selectionDisposable: Disposable = c_2.a()

  fun loadBranches() {
    disposables.addToComposite(
      loadBranchesUseCase
        .start()
        .e { loading.n(true) }
        .c { loading.n(false) }
        .z(
          { branches.n(it) },
          Throwable::printStackTrace
        )
    )
  }

  fun branchSelected(cartId: Long, preorderBranch: PreorderBranch) {
    selectionDisposable.dispose()
    selectionDisposable = savePreorderBranchUseCase
      .start(cartId, preorderBranch)
      .m { loading.n(true) }
      .h { loading.n(false) }
      .y(
        { branchPicked.n(Unit) },
        Throwable::printStackTrace
      )

    disposables.add(selectionDisposable)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.b()
  }
}
