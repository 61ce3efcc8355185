package article2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.streams.IssueDownloadStream
import app.streams.PagePositionStream
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.attachTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadArticleDisplayInfoUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticleDisplayInfo
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import javax.inject.Inject

/**
 * State of one article of an issue: its page count and folder once it is available, the download
 * progress of the issue until then, and the page to show when a link or the table of contents
 * navigates into the article.
 */
open class ArticleViewModel @Inject constructor(
    private val downloadProgressUseCase: IssueDownloadStream,
    private val observeArticles: LoadArticleDisplayInfoUseCase,
    private val articleNavigationEvent: PagePositionStream
) : ViewModel() {

    val downloadProgress = MutableLiveData<Int>()
    val articleDisplayInfo = MutableLiveData<ArticleDisplayInfo>()
    val pagePosition = SingleEventLiveData<Int>()

    private val disposables = CompositeDisposable()

    fun loadArticle(articleIndex: Int) {
        // Cleared first, so a repeated call replaces the earlier subscriptions instead of adding
        // to them.
        disposables.clear()
        downloadProgressUseCase.start()
            .subscribe(downloadProgress::setValue, LoggingErrorConsumer("Could not observe the issue download"))
            .attachTo(disposables)
        observeArticles.start(articleIndex)
            .doOnNext(articleDisplayInfo::setValue)
            .switchMap { articleNavigationEvent.unscheduledStream(it.dirPath) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pagePosition::setValue, LoggingErrorConsumer("Could not load article $articleIndex"))
            .attachTo(disposables)
    }

    fun release() {
        // Called when the fragment's view goes. clear() keeps the composite usable for the next
        // loadArticle; dispose() would not.
        disposables.clear()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
