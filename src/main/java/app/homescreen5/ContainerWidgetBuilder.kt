/*
 * Builds a vertical home-screen container placed below the widgets already in the parent, followed
 * by an offers list, a news list, or both, as the model's flags ask. getView first finds the
 * lowest non-image child of the parent to size a leading Space, then inflates each section. Each
 * section gets a fresh adapter from a property getter and a horizontal or vertical
 * LinearLayoutManager. Item binding fills text fields from the Offer or ArticleTeaser and loads
 * images through the loadImage helper with a placeholder, finding views through the file's
 * findViewById extension properties.
 */
package app.homescreen5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import app.ui.helpers.cancelPicassoRequest
import app.ui.helpers.loadImage
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTeaser
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ContainerWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.NewViewBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.commons.dpToPx
import norlator.mobile.wub.de.apothekeelixier.ui.commons.getChildViews
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import javax.inject.Inject
import android.widget.TextView

@ActivityScope
class ContainerWidgetBuilder @Inject constructor(private val pznFormatter: PznFormatter): NewViewBuilder<ContainerWidget> {

    override fun getView(model: ContainerWidget, parent: ViewGroup): View? {
        val context = parent.context
        val containerLayout = createContainerLayout(context)

        // The Space is added first so the sections start below the lowest existing widget; when
        // parent has no non-image children its height is 0.
        val spaceHeight = computeSpaceHeightDp(findLowestView(parent), context)
        containerLayout.addView(createSpace(context, spaceHeight))
        // Offers come before news when both flags are set; with neither set the container holds
        // only the Space.
        if (model.offers) containerLayout.addView(createOffersWidget(containerLayout))
        if (model.news) containerLayout.addView(createNewsWidget(containerLayout))

        return containerLayout
    }

    /**
     * The container fills the parent in both dimensions, since createLayoutParams defaults both to
     * MATCH_PARENT.
     */
    private fun createContainerLayout(context: Context): LinearLayout {
        val lp = createLayoutParams()
        return LinearLayout(context).apply {
            layoutParams = lp
            orientation = LinearLayout.VERTICAL
        }
    }

    private fun createSpace(context: Context, spaceHeight: Int): Space {
        // Width stays MATCH_PARENT; only the height is set, in the same units computeSpaceHeightDp
        // returns.
        val lp = createLayoutParams(height = spaceHeight)
        return Space(context).apply { layoutParams = lp }
    }

    private fun createLayoutParams(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.MATCH_PARENT
    ): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(width, height)
    }

    private fun createOffersWidget(masterLayout: LinearLayout): View {
        val context = masterLayout.context
        // attachToRoot is false, so the XML root gets LinearLayout params from masterLayout
        // without being added to it; getView adds it.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.hs_master_widget_offers, masterLayout, false)
        layout.offersRecyclerView.adapter = offerItemAdapter
        layout.offersRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        return layout
    }

    /**
     * A getter, not a stored value: every access returns a newly built adapter with a single
     * factory, for Offer items, so no two lists share an adapter.
     */
    private val offerItemAdapter: TypedViewHolderAdapter<Any>
        get() {
            return TypedViewHolderAdapter.Builder<Any>().addFactory(
                object : ViewHolderFactory<Offer>(Offer::class.java) {
                    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<Offer> {
                        return object : TypedViewHolder<Offer>(R.layout.li_hs_master_offer, parent) {
                            override fun bind(dataItem: Offer) {
                                itemView.offerTitle.text = dataItem.title
                                // Price text is the price_format string resource filled with
                                // pricing.price.
                                itemView.offerPrice.text =
                                    itemView.context.getString(R.string.price_format, dataItem.pricing.price)
                                itemView.offerPzn.text = pznFormatter.formatPzn(dataItem.pzn)
                                bindOfferImage(itemView, dataItem)
                            }
                        }
                    }
                }
            ).build()
        }

    private fun bindOfferImage(itemView: View, dataItem: Offer) {
        itemView.uiHsMasterLiOffersImage.loadImage { url = dataItem.imageUrl; placeholderRes = R.drawable.ic_offers_placeholder }
    }

    private fun createNewsWidget(masterLayout: LinearLayout): View {
        val context = masterLayout.context
        val widget = LayoutInflater.from(context).inflate(R.layout.hs_master_widget_news, masterLayout, false)
        widget.newsRecyclerView.adapter = newsItemAdapter
        // LinearLayoutManager(context) defaults to vertical orientation, unlike the horizontal
        // offers list.
        widget.newsRecyclerView.layoutManager = LinearLayoutManager(context)
        return widget
    }

    private val newsItemAdapter: TypedViewHolderAdapter<Any>
        get() {
            return TypedViewHolderAdapter.Builder<Any>()
                .addFactory(object : ViewHolderFactory<ArticleTeaser>(ArticleTeaser::class.java) {
                    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ArticleTeaser> {
                        return object : TypedViewHolder<ArticleTeaser>(R.layout.li_knowledge, parent) {
                            override fun bind(dataItem: ArticleTeaser) {
                                itemView.textView.text = dataItem.title
                                // Read on every bind, in pixels, and used as both width and height
                                // of the image request.
                                val imgDimension = itemView.context.resources.getDimensionPixelSize(R.dimen.news_img_size)
                                bindArticleImage(itemView, dataItem, imgDimension)
                            }
                        }
                    }
                }).build()
        }

    private fun bindArticleImage(itemView: View, dataItem: ArticleTeaser, imgDimension: Int) {
        // Cancelling first keeps a pending load for the item this recycled row showed before from
        // landing after the new image or placeholder.
        itemView.uiKnowledgeLiImage.cancelPicassoRequest()
        // A blank URL, including an empty or whitespace-only one, skips loading and shows the
        // placeholder directly.
        if (dataItem.image.mainImageUrl.isNotBlank()) {
            itemView.uiKnowledgeLiImage.loadImage {
                url = dataItem.image.mainImageUrl
                centerCrop = true
                width = imgDimension
                height = imgDimension
                placeholderRes = R.drawable.ic_offers_placeholder
            }
        } else {
            itemView.uiKnowledgeLiImage.setImageResource(R.drawable.ic_offers_placeholder)
        }
    }
    /** Finds the child view whose bottom edge is lowest. */
    private fun findLowestView(parent: ViewGroup): View? {
        // Ignore image views
        val contentViews = parent.getChildViews().filterNot { it is ImageView }
        // Bottom is taken as y plus layoutParams.height, used as is, so a child laid out with
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) adds that value rather than its measured height;
        // on ties the first child found wins.
        return contentViews.maxByOrNull { it.y + it.layoutParams.height }
    }

    /** Bottom edge of the given view plus an 8dp margin, or 0 if there is no view. */
    private fun computeSpaceHeightDp(bottomWidgetView: View?, context: Context): Int {
        return if (bottomWidgetView == null) {
            // A zero-height Space, so the sections start at the container's top.
            0
        } else {
            // y is truncated to Int before adding: y=120.6 and height 300, with dpToPx(8)
            // returning 16, gives 120+300+16=436.
            bottomWidgetView.y.toInt() + bottomWidgetView.layoutParams.height + context.dpToPx(8)
        }
    }

}

/**
 * Each of these properties calls findViewById on every access; nothing is cached, so repeated
 * reads in bind repeat the lookup.
 */
private val View.offersRecyclerView get() = findViewById<RecyclerView>(R.id.offersRecyclerView)
private val View.newsRecyclerView get() = findViewById<RecyclerView>(R.id.newsRecyclerView)
private val View.offerTitle get() = findViewById<TextView>(R.id.offerTitle)
private val View.offerPrice get() = findViewById<TextView>(R.id.offerPrice)
private val View.offerPzn get() = findViewById<TextView>(R.id.offerPzn)
private val View.uiHsMasterLiOffersImage get() = findViewById<ImageView>(R.id.uiHsMasterLiOffersImage)
private val View.textView get() = findViewById<TextView>(R.id.textView)
private val View.uiKnowledgeLiImage get() = findViewById<ImageView>(R.id.uiKnowledgeLiImage)
