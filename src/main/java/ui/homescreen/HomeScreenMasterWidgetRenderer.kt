/*
 * Builds a vertical container for the home-screen master widget: a spacer that clears the parent's
 * existing non-image children, then an optional horizontal offers list and an optional vertical
 * news list. Each section inflates its layout, attaches a typed adapter and layout manager to its
 * RecyclerView, and then subscribes to a stream whose emitted lists are submitted to that adapter.
 * Both subscriptions are stored in renderer fields, so building the view again disposes the
 * previous subscription before the new one starts. Tapping an offer row opens the special offers
 * screen, and tapping a news row opens that article's details.
 */
package ui.homescreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenMasterWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.dpToPx
import norlator.mobile.wub.de.apothekeelixier.ui.commons.getChildViews
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.cancelPicassoRequest
import app.ui.helpers.loadImage
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.navigation3.PharmacyNavigator
import io.reactivex.disposables.Disposables.disposed
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.pharmacy.streams.NewsTeaserStream
import app.pharmacy.streams.OffersStream
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory

@ActivityScope
internal class HomeScreenMasterWidgetRenderer @Inject constructor(
    private val navigationHelper: PharmacyNavigator,
    private val loadHomeScreenNewsListUseCase: NewsTeaserStream,
    private val loadHomeScreenOffersUseCase: OffersStream,
    private val pznFormatter: PznFormatter
) : BaseViewBuilder<HomeScreenMasterWidget>() {

    /**
     * Starts as an already-disposed Disposable so that the first subscribeNews call can dispose it
     * without a null check. After that it holds only the most recent news subscription.
     */
    private var newsSubscription: Disposable = disposed()
    /**
     * Same pattern as newsSubscription, for the offers stream.
     */
    private var offersSubscription: Disposable = disposed()

    /**
     * Requires a non-null pharmacy even though the type is nullable, because the null assertion
     * below throws otherwise. If neither section is enabled, the returned container holds only the
     * spacer.
     */
    override fun createView(
        model: HomeScreenMasterWidget,
        parentLayout: ViewGroup,
        context: Context,
        pharmacy: DalreZo?
    ): View? {
        // create a container to host the offers and articles
        val masterLayout = LinearLayout(context).also {
            // Full width, with a height that wraps whatever sections are added below.
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Vertical, so children stack in the order of the addView calls: spacer, then offers,
            // then news.
            it.orientation = LinearLayout.VERTICAL
        }

        // determine the bottom of the lowest non-image child of the parent layout
        val childBottom = parentLayout.getChildViews()
            .filterNot { view -> view is ImageView }
            .maxByOrNull { view -> view.y + view.layoutParams.height }
            ?.let { view -> view.y.toInt() + view.layoutParams.height + context.dpToPx(8) }
            ?: 0
        // The spacer is as tall as the lowest non-image child's y plus its layout height, plus an
        // 8dp gap. For example, a child at y=100 with height 200, on a screen where 8dp is 16px,
        // gives 316px. The height is 0 when the parent has no non-image children.
        masterLayout.addView(Space(context).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childBottom)
        })

        // A section is added only if both the pharmacy config and the model enable it. Offers are
        // checked first, so they sit above news.
        if (pharmacy!!.appConfig.specialOffers.enabled && model.offers) {
            // add offers to the view if they are configured
            addOffersSection(pharmacy, context, masterLayout)
        }
        if (pharmacy.appConfig.news.enabled && model.news) {
            // add news to the view if they are configured
            addNewsSection(context, masterLayout, pharmacy)
        }

        // The container is not attached to parentLayout here. It is only returned to the caller.
        return masterLayout
    }

    private fun addNewsSection(context: Context, masterLayout: LinearLayout, pharmacy: DalreZo) {
        // create the adapter which will render the articles
        val newsItemAdapter = TypedViewHolderAdapter.Builder<Any>().apply {
            // The adapter is typed Any, so only items of the ArticleTeaser class registered here
            // get a view holder from this factory.
            add(ArticleTeaserAdapterFactory(R.layout.li_knowledge, ArticleTeaser::class.java, context))
        }.build()

        // The layout is inflated with masterLayout as the parent for layout params but is not
        // attached. The explicit addView below attaches it.
        val newsSection = LayoutInflater.from(context).inflate(R.layout.hs_master_widget_news, masterLayout, false)

        // provide the adapter to the articles recycler view
        newsSection.findViewById<RecyclerView>(ViewIds.uiHsMasterNewsList).adapter = newsItemAdapter

        // display articles in a vertical list
        newsSection.findViewById<RecyclerView>(ViewIds.uiHsMasterNewsList).layoutManager =
            LinearLayoutManager(context)

        // add the news section to the view
        masterLayout.addView(newsSection)

        // trigger the observation of the news items
        subscribeNews(newsItemAdapter)
    }

    private fun addOffersSection(pharmacy: DalreZo, context: Context, masterLayout: LinearLayout) {
        // create the adapter which will render the offers
        val offersList = TypedViewHolderAdapter.Builder<Offer>().apply {
            // Uses the inner factory class because its view holders need the renderer's
            // navigationHelper and pznFormatter.
            add(OfferAdapterFactory(R.layout.li_hs_master_offer, Offer::class.java, context, pharmacy))
        }.build()

        // Inflated unattached, for the same reason as the news section.
        val offersSection = LayoutInflater.from(context).inflate(R.layout.hs_master_widget_offers, masterLayout, false)

        // provide the adapter to the offers recycler view
        offersSection.findViewById<RecyclerView>(ViewIds.uiHsMasterOffersList).adapter = offersList

        // display offers in a horizontal list
        offersSection.findViewById<RecyclerView>(ViewIds.uiHsMasterOffersList).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // add the offers section to the view
        masterLayout.addView(offersSection)

        // trigger the observation of the special offers
        subscribeOffers { offersList.submitList(it) }
    }

    // subscribe to the news list and update the recycler view as appropriate
    private fun subscribeNews(newsItemAdapter: TypedViewHolderAdapter<Any>) {
        // Disposing first stops an earlier adapter, from a previous createView call, from still
        // receiving lists once a new one replaces it.
        newsSubscription.dispose()
        // Each emission replaces the adapter's contents through submitList. Errors are passed to a
        // consumer that logs the given message.
        newsSubscription = loadHomeScreenNewsListUseCase.start().subscribe(
            { list -> newsItemAdapter.submitList(list) },
            LoggingErrorConsumer("Could not load news")
        )
    }

    // show the offers that are configured to be shown on the home screen
    private fun subscribeOffers(onLoaded: (List<Offer>) -> Unit) {
        // Same replace-then-subscribe order as subscribeNews. This error consumer also prints the
        // stack trace.
        offersSubscription.dispose()
        offersSubscription = loadHomeScreenOffersUseCase.start()
            .subscribe(
                onLoaded,
                LoggingErrorConsumer(
                    "Could not load special offers in homescreen",
                    Throwable::printStackTrace
                )
            )
    }

    // factory responsible for constructing the appropriate view holder for articles
    private class ArticleTeaserAdapterFactory(
        private val layoutRes: Int,
        type: Class<ArticleTeaser>,
        private val context: Context
    ) : ViewHolderFactory<ArticleTeaser>(type) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ArticleTeaser> {
            // Every holder reuses the layout resource and context the factory was built with.
            return ArticleTeaserViewHolder(layoutRes, parent, context)
        }

        // view holder responsible for binding article data to the article layout
        private class ArticleTeaserViewHolder(
            layoutRes: Int,
            parent: ViewGroup,
            context: Context
        ) :
            TypedViewHolder<ArticleTeaser>(layoutRes, parent) {
            override fun bind(dataItem: ArticleTeaser) {
                itemView.findViewById<TextView>(ViewIds.uiKnowledgeLiTitle).text =
                    dataItem.title
                // The same value is used for width and height, so the loaded image is square.
                val imageSize = context.resources.getDimensionPixelSize(R.dimen.news_img_size)
                // The listener is set again on each bind, so a recycled row opens the article
                // currently bound to it. The article is always opened as type NEWS in language DE.
                itemView.setOnClickListener {
                    context.startActivity(
                        ArticleDetailsActivity.createIntent(
                            context,
                            dataItem.id,
                            ArticleTypes.NEWS,
                            ArticleLanguageCodes.DE
                        )
                    )
                }
                // Any pending load is cancelled before the new image is chosen, so a recycled row
                // does not later show the previous item's image.
                cancelPicassoRequest(itemView.findViewById(ViewIds.uiKnowledgeLiImage))
                // A blank URL, including one made only of whitespace, takes the fallback branch
                // instead of a network load.
                if (!dataItem.image.mainImageUrl.isBlank()) {
                    loadImage(
                        itemView.findViewById(ViewIds.uiKnowledgeLiImage)
                    ) {
                        url = dataItem.image.mainImageUrl
                        // placeholder drawable resource
                        placeholderRes = R.drawable.ic_offers_placeholder
                        width = imageSize
                        height = imageSize
                        centerCrop = true
                    }
                } else {
                    // fallback drawable resource when the article has no image
                    itemView.findViewById<ImageView>(ViewIds.uiKnowledgeLiImage).setImageResource(R.drawable.ic_article_placeholder)
                }
            }
        }
    }

    // factory responsible for constructing the appropriate view holder for an offer
    inner class OfferAdapterFactory(
        private val layoutRes: Int,
        type: Class<Offer>,
        private val context: Context,
        private val pharmacy: DalreZo
    ) : ViewHolderFactory<Offer>(type) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<Offer> {
            // The holder receives the factory's pharmacy, which its click handler passes to
            // navigation.
            return OfferViewHolder(layoutRes, parent, context, pharmacy)
        }

        // view holder responsible for binding offer data to the offer layout
        inner class OfferViewHolder(
            layoutRes: Int,
            parent: ViewGroup,
            context: Context,
            private val pharmacy: DalreZo
        ) :
            TypedViewHolder<Offer>(layoutRes, parent) {
            override fun bind(dataItem: Offer) {
                // Every offer row navigates to the general special offers screen for the pharmacy,
                // not to the tapped offer.
                itemView.setOnClickListener { navigationHelper.navigateTo(AppNavigation.SPECIAL_OFFERS, pharmacy) }
                itemView.findViewById<TextView>(ViewIds.uiHsMasterLiOffersTitle).text =
                    dataItem.title
                // The price is inserted into the price_format string resource.
                itemView.findViewById<TextView>(ViewIds.uiHsMasterLiOffersPrice).text =
                    context.getString(R.string.price_format, dataItem.pricing.price)
                // The PZN is shown in the format produced by PznFormatter.
                itemView.findViewById<TextView>(ViewIds.uiHsMasterLiOffersPzn).text =
                    pznFormatter.formatPzn(dataItem.pzn)
                // Shows the placeholder until the offer image loads. No size is set here, unlike
                // the article image.
                loadImage(itemView.findViewById(ViewIds.uiHsMasterLiOffersImage)) {
                    url = dataItem.imageUrl
                    // placeholder drawable resource
                    placeholderRes = R.drawable.ic_offers_placeholder
                }
            }
        }
    }
}
