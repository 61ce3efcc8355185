/*
 * Binds a container widget that has a news section and a special-offers section. invoke binds news
 * first and then offers on the given view. Each section checks its flag in the pharmacy's
 * appConfig. When disabled, the section's ExpandableItem is hidden. When enabled, its stream is
 * subscribed and the RecyclerView adapter is filled with the results and given a click handler.
 * One subscription per section is kept on the binder, so a later invoke cancels the earlier load.
 * Load errors become empty lists, which hide the section.
 */
package app.homescreen4

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.LoggingErrorConsumer
import app.navigation3.PharmacyNavigator
import app.pharmacy.streams.NewsTeaserStream
import app.pharmacy.streams.OffersStream
import io.reactivex.disposables.Disposables.disposed
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExpandableItem
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NewsOffersWidgetBinder @Inject constructor(
    private val navigationHelper: PharmacyNavigator,
    private val loadHomeScreenNewsListUseCase: NewsTeaserStream,
    private val loadHomeScreenOffersUseCase: OffersStream
) : WidgetRules {

    /**
     * Both fields start disposed so the first dispose() in loadNews/loadOffers does nothing.
     */
    private var newsSubscription: Disposable = disposed()
    private var offersSubscription: Disposable = disposed()

    override operator fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo) {
        bindNewsSection(dalreZo, widgetView)
        bindOffersSection(dalreZo, widgetView)
    }

    private fun bindNewsSection(dalreZo: DalreZo, widgetView: View) {
        if (dalreZo.appConfig.news.enabled) {
            val newsRv = widgetView.findViewById<RecyclerView>(ViewIds.newsRecyclerView)
            // The adapter is resolved before loading; if the RecyclerView is missing or its
            // adapter is not a TypedViewHolderAdapter, newsAdapter is null.
            val newsAdapter = newsRv?.adapter as? TypedViewHolderAdapter<Any>
            loadNews { news ->
                if (news.isNotEmpty()) {
                    // run yields Unit whenever the adapter exists, so the elvis branch hides the
                    // section only when newsAdapter is null.
                    newsAdapter?.run {
                        // Only ArticleTeaser items open an article; taps on other item types do
                        // nothing.
                        setOnItemClickListener { dataItem ->
                            (dataItem as? ArticleTeaser)?.also { openArticle(widgetView.context, it) }
                        }
                        setItems(news)
                    } ?: hideNewsSection(widgetView)
                } else hideNewsSection(widgetView)
            }
        } else widgetView.findViewById<ExpandableItem>(ViewIds.newsContainer)?.run { setVisibleOrGone(false) }
    }

    private fun bindOffersSection(dalreZo: DalreZo, widgetView: View) {
        if (dalreZo.appConfig.specialOffers.enabled) loadOffersIntoWidget(dalreZo, widgetView)
        else hideOffersSection(widgetView)
    }

    private fun hideNewsSection(widgetView: View) {
        widgetView.findViewById<ExpandableItem>(ViewIds.newsContainer)?.setVisibleOrGone(false)
    }
    
    private fun hideOffersSection(widgetView: View) {
        widgetView.findViewById<ExpandableItem>(ViewIds.offersContainer)?.setVisibleOrGone(false)
    }

    /**
     * The error consumer feeds an empty list to onItems, so bindNewsSection takes its empty branch
     * and hides the news container.
     */
    private fun loadNews(onItems: (news: List<ArticleTeaser>) -> Unit) {
        newsSubscription.dispose()
        newsSubscription = loadHomeScreenNewsListUseCase.start().subscribe(onItems, LoggingErrorConsumer("Problems with loading offers to container widget") {
            onItems(emptyList())
            it.printStackTrace()
        })
    }

    private fun loadOffersIntoWidget(dalreZo: DalreZo, widgetView: View) {
        loadOffers { offers ->
            (widgetView.findViewById<RecyclerView>(ViewIds.offersRecyclerView)?.adapter as? TypedViewHolderAdapter<Any>)?.also {
                it.setItems(offers)
                // Every tapped offer leads to the general special-offers screen for this pharmacy,
                // whichever item was tapped.
                it.setOnItemClickListener { _ ->
                    navigationHelper.navigateTo(AppNavigation.SPECIAL_OFFERS, dalreZo)
                }
            }

            // Set on each emission: an empty list (including one from an error) hides the
            // container, and a non-empty list shows it again.
            widgetView.findViewById<ExpandableItem>(ViewIds.offersContainer)?.setVisibleOrGone(offers.isNotEmpty())
        }
    }


    private fun loadOffers(onItems: (offers: List<Offer>) -> Unit) {
        offersSubscription.dispose()
        // Same pattern as loadNews: the earlier load is cancelled, and errors are delivered as an
        // empty list so the offers container is hidden.
        offersSubscription = loadHomeScreenOffersUseCase.start().subscribe(onItems, LoggingErrorConsumer("Problems with loading special offers to container widget") {
            onItems(emptyList())
            it.printStackTrace()
        })
    }

    private fun openArticle(context: Context, dataItem: ArticleTeaser) {
        // The article id comes from the teaser, while the type NEWS and language code DE are
        // fixed; the activity starts from the widget view's context.
        ArticleDetailsActivity.createIntent(context, dataItem.id, ArticleTypes.NEWS, ArticleLanguageCodes.DE)
            .also(context::startActivity)
    }
}
