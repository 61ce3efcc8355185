/*
 * Loads one article's details into a single-event LiveData and tracks each successful load. It
 * also lets the large-font preference be toggled and pushed into the details already shown.
 */
package articledetails

import androidx.lifecycle.ViewModel
import app.torvania.support.AppPreferences
import app.articles.details.ArticleDetails
import app.content.streams.ArticleByIdStream
import app.tracking.TrackingManager as AnalyticsTracker
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import app.ui.helpers.LoggingErrorConsumer

class ArticleDetailsViewModel@Inject constructor(
    private val appPreferences: AppPreferences,
    private val loadArticleDetailsUseCase: ArticleByIdStream,
    private val trackingManager: AnalyticsTracker
) : ViewModel(){
    private var loadDisposable: Disposable = Disposables.disposed()
    val details = SingleEventLiveData<ArticleDetails>()

    fun loadDetails(articleId: String, type: ArticleTypes, language: ArticleLanguageCodes) {
        // Disposing the previous load first means only the latest request can emit, so a slow
        // earlier request cannot overwrite newer details.
        loadDisposable.dispose()
        loadDisposable = loadArticleDetailsUseCase.start(articleId, type, language)
            .doOnSuccess { trackingManager.trackArticle(it.article, type, language) }
            .subscribe(details::setValue, LoggingErrorConsumer("Could not load article details") { it.printStackTrace() })
    }

    /**
     * Toggles the stored preference and, if details are loaded, re-emits a copy with the new font
     * flag. It returns the new flag state either way.
     */
    fun refreshPreference(): Boolean {
        val largeFontOn = appPreferences.toggleArticleLargeFont()
        details.value?.let {
            details.value = it.copy(useBigFont = largeFontOn)
        }
        return largeFontOn
    }
}
