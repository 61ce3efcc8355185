/*
 * Tracks which article the outer ViewPager shows and, for each article, which inner page was last
 * selected. It publishes both as PositionInfo through a BehaviorProcessor, so a new subscriber
 * first gets the latest value. Navigation events pass through a ReplayProcessor that replays them
 * to every subscriber. The outer listener stops audio and records the article, and each
 * per-article listener records that article's page. restoreState must run before any per-article
 * listener fires, because savedPositions starts empty.
 */
package app.factory.activity

import android.content.Context
import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.getOrDefault
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SimplePageChangeListener
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.ReplayProcessor
import javax.inject.Inject

@ActivityScope
class ArticlePositionTracker @Inject constructor(
    @ForActivity private val context: Context) {

    /**
     * ReplayProcessor.create() is unbounded, so every event given to navigate is kept and replayed
     * to each later subscriber.
     */
    private val navigateRequestsSubject: ReplayProcessor<ArticleEvent> = ReplayProcessor.create()
    private val currentPositionSubject: BehaviorProcessor<PositionInfo> = BehaviorProcessor.create()

    /**
     * Holds one slot per article. It stays zero-length until restoreState runs, so writing to it
     * before then throws ArrayIndexOutOfBoundsException.
     */
    private var savedPositions: IntArray = intArrayOf()
    private var currentArticle: Int = 0

    var currentPosition: PositionInfo = PositionInfo.NO_INFO

    val currentPositionObservable: Observable<PositionInfo>
        get() = currentPositionSubject.toObservable()

    val navigateRequests: Observable<ArticleEvent>
        get() = navigateRequestsSubject.toObservable()

    fun restoreState(articleCount: Int, currentArticle: Int, savedPositions: IntArray): Boolean {
        // An array shorter than articleCount is replaced by a zeroed one. For example, 3 articles
        // with a 2-element array gives IntArray(3) of zeros, and the saved values are lost. An
        // array of equal or greater length is kept as the same reference.
        this.savedPositions = if (savedPositions.size < articleCount) IntArray(articleCount) else savedPositions
        this.currentArticle = currentArticle
        return true
    }

    fun navigate(event: ArticleEvent) {
        navigateRequestsSubject.onNext(event)
    }

    fun publishPosition() {
        currentPositionSubject.onNext(PositionInfo(currentArticle, savedPositions))
    }

    fun createPageChangeListener(): ViewPager.OnPageChangeListener = object : SimplePageChangeListener() {
        override fun onPageSelected(position: Int) {
            NorlatorAudioService.stop(context, null)
            currentArticle = position
            // Reads the value published before this selection, because the new PositionInfo is
            // only emitted on the next line.
            currentPosition = currentPositionSubject.value.getOrDefault()

            currentPositionSubject.onNext(PositionInfo(currentArticle, savedPositions))
        }
    }

    /**
     * articleIndex is fixed when the listener is created, so each article's inner pager needs its
     * own listener.
     */
    fun createArticlePageChangeListener(articleIndex: Int): ViewPager.OnPageChangeListener = object : SimplePageChangeListener() {
        override fun onPageSelected(position: Int) {
            setSavedPosition(articleIndex, position)
            currentPositionSubject.onNext(PositionInfo(currentArticle, savedPositions))
        }
    }

    private fun setSavedPosition(articleIndex: Int, position: Int) {
        savedPositions[articleIndex] = position
    }

    companion object
}
