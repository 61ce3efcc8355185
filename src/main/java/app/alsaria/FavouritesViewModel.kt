/*
 * Backs a favourites screen where user actions start RxJava work from injected use cases, and
 * results reach the UI as single-shot LiveData events. Each kind of work has its own Disposable
 * slot, which is disposed before a new subscription replaces it, so a repeated call drops the
 * earlier one. Both share methods use the same slot, so starting one cancels the other. onCleared
 * disposes all three slots when the ViewModel ends.
 */
package app.alsaria

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.drug.FavouriteItemsUseCase
import app.drug.SetItemFavouriteUseCase
import app.drugs.share.FavouriteDrugsShare
import app.drugs.share.FavouritesPdfShare
import app.ui.helpers.ioToMainCompletable
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithOptionalMsg
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class FavouritesViewModel @Inject constructor(
    private val loadFavouriteItemsUseCase: FavouriteItemsUseCase,
    private val shareDrugsViaPlainTextUseCase: FavouriteDrugsShare,
    private val shareDrugsViaPdfUseCase: FavouritesPdfShare,
    private val changeItemFavouriteUseCase: SetItemFavouriteUseCase
) : ViewModel() {

    val dismissEvent = SingleEventLiveData<Unit>()
    val drugEvent = SingleEventLiveData<Item>()

    val shareIntentEvent = SingleEventLiveData<Intent>()
    val shareFailedEvent = SingleEventLiveData<Unit>()
    val emptyListEvent = SingleEventLiveData<Boolean>()

    /**
     * Each slot starts as an empty disposable, so the first dispose() call in each method needs no
     * null check.
     */
    private var addFavouriteDisposable: Disposable = Disposables.empty()
    private var shareDisposable: Disposable = Disposables.empty()
    private var checkListDisposable: Disposable = Disposables.empty()

    /**
     * On success the screen is dismissed; on failure the error is only logged and no event reaches
     * the UI.
     */
    private fun addToFavourites(fav: Item) {
        addFavouriteDisposable.dispose()
        addFavouriteDisposable = changeItemFavouriteUseCase.updateFavourite(fav, true)
            .ioToMainCompletable()
            .subscribe({ dismissEvent.call() }, { logErrorWithOptionalMsg(throwable = it) })
    }

    fun shareAsPlainText() {
        shareDisposable.dispose()
        shareDisposable = shareDrugsViaPlainTextUseCase.shareIntent()
            .ioToMainSingle()
            .subscribe({ shareIntentEvent.value = it }, {
                // Failures are logged and also signalled to the UI, unlike addToFavourites and
                // checkListIsEmpty, which only log.
                logErrorWithOptionalMsg(throwable = it)
                shareFailedEvent.call()
            })
    }

    override fun onCleared() {
        super.onCleared()
        addFavouriteDisposable.dispose()
        shareDisposable.dispose()
        checkListDisposable.dispose()
    }

    fun checkListIsEmpty() {
        checkListDisposable.dispose()
        // Emits true when the loaded list has no items and false otherwise; a load error emits
        // nothing.
        checkListDisposable = loadFavouriteItemsUseCase.loadFavouriteItems()
            .ioToMainSingle()
            .subscribe({ emptyListEvent.value = it.isEmpty() }, { logErrorWithOptionalMsg(throwable = it) })

    }

    // Drugs open their details; any other item is marked as favourite and the screen is dismissed.
    fun onFavouriteClicked(item: Item) {
        if (item.itemType == Item.ItemType.DRUG) {
            drugEvent.value = item
        } else {
            addToFavourites(item)
        }
    }

    fun shareAsPdf() {
        shareDisposable.dispose()
        // Reuses shareDisposable from shareAsPlainText, so whichever share starts last is the only
        // one that delivers its intent.
        shareDisposable = shareDrugsViaPdfUseCase.shareFavouritesPdf()
            .ioToMainSingle()
            .subscribe({ shareIntentEvent.value = it }, {
                logErrorWithOptionalMsg(throwable = it)
                shareFailedEvent.call()
            })
    }
}
