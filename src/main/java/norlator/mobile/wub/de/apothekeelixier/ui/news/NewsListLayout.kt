package norlator.mobile.wub.de.apothekeelixier.ui.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import article.search.TeaserItemId
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem
import norlator.mobile.wub.de.apothekeelixier.ui.knowledge.TeaserListLayout

/**
 * The news list view
 */
@Deprecated("Rewrite this to recycler views and adapters")
class NewsListLayout : FrameLayout {
    private lateinit var rootLayout: FrameLayout
    private lateinit var teaserList: TeaserListLayout

    /**
     * Cache of views already looked up by id
     */
    private val viewCache = mutableMapOf<Int, View?>()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        // Inflated with this as parent so layout params come from this FrameLayout, but not
        // attached until addView below.
        rootLayout = LayoutInflater.from(context).inflate(R.layout.news_list_view, this, false) as FrameLayout

        teaserList = rootLayout.findViewById(R.id.uiNewsTeaserListLayout)

        addView(rootLayout)
    }

    /**
     * Find a cached view in this view group id
     *
     * @param id the resource id for the view inside this view group
     * @return the cached view or null if there was no view found for that id
     */
    fun findCachedViewById(@IdRes id: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no view is looked up again on
        // every call. Found views stay cached for the life of this layout, even if later removed.
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    /**
     * Reset the teaser list layout callbacks
     */
    fun refreshList() {
        teaserList.resetCallbacks()
    }

    /**
     * Select the given teaser
     */
    fun selectTeaser(first: DisplayableTeaserItem) {
        teaserList.selectItem(first.id)
    }

    /**
     * Forward a selected article to the recycler view
     */
    var articleSelectedListener: (TeaserItemId) -> Unit
        get() {
            return teaserList.articleSelectedListener
        }
        set(value) {
            teaserList.articleSelectedListener = value
        }

    /**
     * See [TeaserListLayout.setItemAnimator]
     */
    var itemAnimator: RecyclerView.ItemAnimator?
        set(value) {
            teaserList.itemAnimator = value
        }
        get() = teaserList.itemAnimator

    /**
     * See [TeaserListLayout.setListData]
     */
    var listData: List<DisplayableTeaserItem>
        get() = teaserList.listData
        set(value) {
            teaserList.listData = value
        }

    /**
     * See [TeaserListLayout.setOnFilter]
     */
    var onFilter: (CharSequence, List<DisplayableTeaserItem>) -> List<DisplayableTeaserItem>
        get() {
            return teaserList.onFilter
        }
        set(value) {
            teaserList.onFilter = value
        }

    /**
     * See [TeaserListLayout.showSelector]
     */
    var showSelector: Boolean
        get() = teaserList.showSelector
        set(value) {
            teaserList.showSelector = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // UNSPECIFIED lets the selector report its natural height, which is then compared with the
        // space left.
        val zeroSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Throws if news_list_view has no view with the uiNewsSelector id.
        findCachedViewById(R.id.uiNewsSelector)!!.measure(zeroSpec, zeroSpec)
        val selectorHeight = findCachedViewById(R.id.uiNewsSelector)?.measuredHeight ?: 0

        // Read after super.onMeasure, which has already measured the teaser list inside
        // rootLayout.
        val teaserHeight = teaserList.measuredHeight
        // Example: a height of 800 with a teaser list of 650 leaves 150. A selector of natural
        // height 120 is shown at exactly 150, and one of 200 is hidden.
        val freeHeight = measuredHeight - teaserHeight

        // show the selector only if the height left beside the teaser list fits it
        if (freeHeight >= selectorHeight) {
            val heightSpec = MeasureSpec.makeMeasureSpec(freeHeight, MeasureSpec.EXACTLY)
            // This second measure overrides the natural size, so the selector fills all the free
            // height.
            findCachedViewById(R.id.uiNewsSelector)!!.measure(widthMeasureSpec, heightSpec)
            findCachedViewById(R.id.uiNewsSelector)!!.visibility = View.VISIBLE
        } else {
            findCachedViewById(R.id.uiNewsSelector)!!.visibility = View.GONE
        }
    }
}
