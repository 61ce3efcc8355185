/*
 * Loads the news teaser list and single article details for the DE language code, and publishes
 * them through LiveData. loadNews moves state to Loading, then to Success or LoadingError.
 * loadArticleDetails sends a tracking event on success and emits the details once. Each load
 * disposes its previous subscription first, and onCleared disposes both.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.articles.details.ArticleDetails
import app.content.streams.ArticleByIdStream
import app.knowledge.TeaserItemSearchFilter
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposables
import app.tracking.TrackingManager as AnalyticsTracker
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NewsListViewModel @Inject constructor(
    private val loadArticleDetailsUseCase: ArticleByIdStream,
    private val loadNewsListUseCase: ArticleTeaserSource,
    private val trackingManager: AnalyticsTracker,
    private val filterByName: TeaserItemSearchFilter
) : ViewModel() {

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State>
        get() = mutableState
    val articleDetails = SingleEventLiveData<ArticleDetails>()
    private val errors = SingleEventLiveData<Throwable>()

    /**
     * Starts as an already disposed handle, so the first dispose() call in a load method does
     * nothing and needs no null check.
     */
    private var articleDetailsDisposable: Disposable = Disposables.disposed()
    private var newsListDisposable: Disposable = Disposables.disposed()

    private fun setState(newState: State) {
        mutableState.value = newState
    }

    override fun onCleared() {
        articleDetailsDisposable.dispose()
        newsListDisposable.dispose()
        super.onCleared()
    }

    fun loadNews() {
        // Cancels any list request still running, so a late result from an earlier call cannot
        // overwrite the newer state.
        newsListDisposable.dispose()
        newsListDisposable = loadNewsListUseCase
            .start()
            .doOnSubscribe { setState(State.Loading) }
            .subscribe(
                { content -> setState(State.Success(content)) },
                LoggingErrorConsumer("Could not load news list in NewsListViewModel") { throwable ->
                    throwable.printStackTrace()
                    // On failure the state becomes LoadingError, which carries the throwable for
                    // observers.
                    setState(State.Error.LoadingError(throwable))
                }
            )
    }

    /**
     * Passes the same fixed language locale used for loading to the injected filter.
     */
    fun filterNews(phrase: CharSequence, data: List<DisplayableTeaserItem>): List<DisplayableTeaserItem> =
        filterByName(phrase, data, LANGUAGE.locale)

    fun loadArticleDetails(type: ArticleTypes, articleId: String) {
        articleDetailsDisposable.dispose()

        // Tracking runs in doOnSuccess, so it fires only for details that arrived, and before they
        // are posted to articleDetails.
        articleDetailsDisposable = loadArticleDetailsUseCase
            .start(articleId, type, LANGUAGE)
            .doOnSuccess { details ->
                trackingManager.trackArticle(details.article, type, LANGUAGE)
            }
            .subscribe(
                { articleDetails.value = it },
                LoggingErrorConsumer("Could not load details for $articleId") {
                    errors.value = it
                }
            )
    }

    /**
     * Error is itself sealed, so a when over State is exhaustive once it handles Loading, Success
     * and LoadingError.
     */
    sealed class State {
        object Loading : State()
        data class Success(val items: List<NewsTeaserItem>) : State()

        sealed class Error : State() {
            data class LoadingError(val throwable: Throwable) : Error()
        }
    }

    companion object {
        private val LANGUAGE = ArticleLanguageCodes.DE
    }
}
