/*
 * Holds the knowledge screen's state and the streams behind it. At construction it subscribes a
 * language bus and a search bus. A language change replaces the state, and every state replacement
 * reloads the teasers for the current language and the section's article type. Results and errors
 * are published as single events. Article details are loaded and tracked on request, and a stack
 * of article ids supports back navigation. onCleared disposes every subscription.
 */
package app.knowledge

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.articles.details.ArticleDetails
import app.content.streams.ArticleByIdStream
import app.content.streams.ArticleSearchStream
import app.tracking.TrackingManager as AnalyticsTracker
import article.search.ArticleTeaserItem
import article.search.TeaserItemId
import norlator.mobile.wub.de.apothekeelixier.dagger.EventBus
import norlator.mobile.wub.de.apothekeelixier.dagger.LanguageBus
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem
import norlator.mobile.wub.de.apothekeelixier.ui.knowledge.State
import events.SearchEvent
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.Stack
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class KnowledgeViewModel @Inject constructor(
    @LanguageBus private val languageBus: BehaviorProcessor<ArticleLanguageCodes>,
    @EventBus private val searchBus: BehaviorProcessor<SearchEvent>,
    private val loadArticleTeasersUseCase: ArticleSearchStream,
    private val loadArticleDetailsUseCase: ArticleByIdStream,
    private val trackingManager: AnalyticsTracker,
    private val filterByName: TeaserItemSearchFilter
) : ViewModel() {

    /**
     * Each disposable starts out disposed, so the dispose-then-replace steps and onCleared work
     * before any subscription exists.
     */
    private var languageDisposable: Disposable = Disposables.disposed()
    private var searchDisposable: Disposable = Disposables.disposed()
    private var articlesDisposable: Disposable = Disposables.disposed()
    private var detailsDisposable: Disposable = Disposables.disposed()

    private val stateLiveData = SingleEventLiveData<State>()
    val articlesError = SingleEventLiveData<Throwable>()
    val detailsError = SingleEventLiveData<Throwable>()
    val articles = SingleEventLiveData<List<ArticleTeaserItem>>()
    val searchPhrase = SingleEventLiveData<CharSequence>()
    val articleDetails = SingleEventLiveData<ArticleDetails>()

    private val navStack = Stack<TeaserItemId>()

    init {
        // A behavior processor replays its latest language at once, so the state can change and
        // articles can load during construction.
        languageDisposable = languageBus.subscribe(Consumer {
            state = state.copy(language = it)
        }, LoggingErrorConsumer("Could not subscribe languages in KnowledgeViewModel") {
            it.printStackTrace()
        })
        // The phrase is only republished to searchPhrase observers; the state does not change.
        searchDisposable = searchBus.subscribe(Consumer { event ->
            searchPhrase.setValue(event.phrase)
        }, LoggingErrorConsumer("Could not subscribe languages in KnowledgeViewModel"))
    }

    /**
     * Each key that is present replaces the state on its own, so a bundle holding both keys
     * triggers two article loads.
     */
    fun restoreFromBundle(bundle: Bundle) {
        restoreOption(bundle)
        restoreLanguageSelection(bundle)
    }

    fun refreshArticles() {
        loadArticles()
    }

    fun restoreInstanceState(bundle: Bundle) {
        val key = INSTANCE_STATE_KEY
        if (bundle.containsKey(key)) {
            // A present key holding null falls back to the default state, and the setter reloads
            // articles either way.
            state = bundle.getParcelable(key) ?: State.default()
        }
    }

    fun saveInstanceState(outState: Bundle) {
        outState.putParcelable(KnowledgeViewModel.Companion.INSTANCE_STATE_KEY, state)
    }

    override fun onCleared() {
        super.onCleared()
        articlesDisposable.dispose()
        languageDisposable.dispose()
        searchDisposable.dispose()
        detailsDisposable.dispose()
    }

    private fun loadArticles() {
        // Disposing the earlier request first stops a late response from overwriting the list for
        // a newer section or language.
        articlesDisposable.dispose()
        articlesDisposable = loadArticleTeasersUseCase
            .start(state.language, state.section.getArticleType())
            .subscribe({ articles.setValue(it) }, { articlesError.setValue(it) })
    }

    fun pushCurrentArticle() {
        // Details must already be loaded, because with no value the double-bang throws
        // NullPointerException.
        navStack.push(TeaserItemId(articleDetails.value!!.articleId, articleDetails.value!!.articleClass))
    }

    fun filterTeasers(
        phrase: CharSequence,
        currentData: List<DisplayableTeaserItem>
    ): List<DisplayableTeaserItem> {
        return filterByName(phrase, currentData, state.language.locale)
    }

    /**
     * If the stack is not empty, the most recent id goes to the lambda and the method returns
     * true. On an empty stack the lambda is not called and it returns false.
     */
    fun popNavStack(lambda: (TeaserItemId) -> Unit): Boolean {
        if (navStack.isEmpty().not()) {
            lambda(navStack.pop())
            return true
        }

        return false
    }

    fun clearNavStack() {
        navStack.clear()
    }

    private fun restoreOption(extras: Bundle) {
        if (extras.containsKey("OPTION_EXTRA")) {
            // The stored int is a section ordinal; for example, 3 selects HERBS.
            val section = KnowledgeSection.Companion.fromPosition(
                extras.getInt("OPTION_EXTRA", state.section.ordinal)
            )
            state = state.copy(section = section)
        }
    }

    private fun restoreLanguageSelection(extras: Bundle) {
        if (extras.containsKey("LANGUAGE_SELECTION_ENABLED_EXTRA")) {
            state = state.copy(
                languageSelectionEnabled = extras.getBoolean(
                    "LANGUAGE_SELECTION_ENABLED_EXTRA",
                    state.languageSelectionEnabled
                )
            )
        }
    }

    /**
     * The state is backed by live data, and an unset value reads as the default. Every assignment,
     * even one with an equal state, restarts the article load.
     */
    var state: State
        get() = stateLiveData.value ?: State.default()
        set(value) {
            stateLiveData.setValue(value)
            refreshArticles()
        }

    fun loadArticleDetails(type: ArticleTypes, articleId: String) {
        val language = state.language
        detailsDisposable.dispose()
        // The language is captured before the call, so tracking uses the language of this request.
        // Any earlier details request is cancelled.
        detailsDisposable = loadArticleDetailsUseCase.start(articleId, type, language)
            // tracks each successfully loaded article
            .doAfterSuccess { trackingManager.trackArticle(it.article, type, language) }
            .subscribe(Consumer {
                articleDetails.setValue(it)
            }, LoggingErrorConsumer("Could not load details for $articleId") {
                detailsError.setValue(it)
            })
    }

    companion object {

        /**
         * Saving and restoring both use this key, built from the class's simple name plus a
         * suffix.
         */
        private val INSTANCE_STATE_KEY = KnowledgeViewModel::class.java.simpleName + "_INSTANCE_STATE"
    }
}
