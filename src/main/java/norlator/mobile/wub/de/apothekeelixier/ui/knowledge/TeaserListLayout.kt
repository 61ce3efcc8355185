/*
 * A FrameLayout that lists article and news teasers in a RecyclerView inside an inflated
 * LoadingLayout, reports taps to a listener and can highlight the tapped row. Assigning listData
 * pushes items into one lazily built typed adapter and hides the loading indicator. filterItems
 * sends a phrase through the adapter's filter, which calls onFilter. initViews rebuilds the child
 * views on construction, on every themer change and on every window attach, and each time it
 * attaches the same adapter instance.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsTeaserItem
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import article.search.ArticleTeaserItem
import article.search.TeaserItemId
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.hideKeyboardFromView
import norlator.mobile.wub.de.apothekeelixier.ui.displayable.DisplayableTeaserItem
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import theme.Themer

class TeaserListLayout : FrameLayout {

  companion object {
    /**
     * Ignores the selection; resetCallbacks puts this default back.
     */
    private val DefaultArticleSelectedListener: (TeaserItemId) -> Unit = { }
    /**
     * Returns the items unchanged, so filtering with no onFilter set keeps the full list.
     */
    private val DefaultOnFilter: (CharSequence, List<DisplayableTeaserItem>) -> List<DisplayableTeaserItem> =
      { _, list -> list }
  }

  constructor(context: Context) : super(context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initViews()
  }

  /**
   * One pixel size is used for both width and height when Picasso resizes news images.
   */
  private val imageSize = context.resources.getDimensionPixelSize(R.dimen.news_img_size)

  /**
   * Replaced on every initViews call, together with teaserListRecycler.
   */
  private lateinit var rootLayout: LoadingLayout
  private lateinit var teaserListRecycler: RecyclerView

  var articleSelectedListener: (articleId: TeaserItemId) -> Unit = DefaultArticleSelectedListener

  /** The callback to filter the current content.
   *
   * This callback is invoked when [filterItems] is called.
   *
   * Listeners will be reset when [resetCallbacks] is called.
   *
   * @param1 The filter phrase
   * @param2 The original items
   * @return The filtered items
   */
  var onFilter: (filterPhrase: CharSequence, items: List<DisplayableTeaserItem>) -> List<DisplayableTeaserItem> =
    DefaultOnFilter

  var themer: Themer? = null
    set(value) {
      field = value
      // Rebuilds the views so the adapter is attached to a new RecyclerView and rows are bound
      // again, which reads the new themer in bind.
      initViews()
    }

  /**
   * The item whose isSelected flag was last set by selectItem, so the next selection can clear it.
   */
  private var selectedItem: DisplayableTeaserItem? = null

  /**
   * When true, a tap also highlights the tapped item through selectItem.
   */
  var showSelector = false

  /**
   * Built once and shared by every RecyclerView that initViews creates. The filter lambda reads
   * onFilter when filtering runs, so a later reassignment of onFilter takes effect.
   */
  private val adapterLazy = lazy {
    val builder = TypedViewHolderAdapter.Builder<DisplayableTeaserItem>()
        .add(object : ViewHolderFactory<ArticleTeaserItem>(ArticleTeaserItem::class.java) {
          override fun createViewHolder(parent: ViewGroup): TypedViewHolder<ArticleTeaserItem> {
            return object: TypedViewHolder<ArticleTeaserItem>(R.layout.li_knowledge, parent) {
              override fun bind(dataItem: ArticleTeaserItem) {
                itemView.findViewById<TextView>(ViewIds.knowledgeItemTitle).text = dataItem.title
                // Knowledge rows never show an image.
                itemView.findViewById<ImageView>(ViewIds.knowledgeItemImage).visibility = View.GONE
                val selectedView = itemView.findViewById<LinearLayout>(ViewIds.knowledgeItemContainer)
                selectedView.isSelected = dataItem.isSelected
                itemView.setOnClickListener {
                  this@TeaserListLayout.onItemClicked(dataItem)
                }
                themer?.applyTheme(selectedView)
              }
            }
          }
        })
      .add(object: ViewHolderFactory<NewsTeaserItem>(NewsTeaserItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<NewsTeaserItem> {
          return object : TypedViewHolder<NewsTeaserItem>(R.layout.li_news_item, parent) {
            override fun bind(dataItem: NewsTeaserItem) {
              itemView.findViewById<TextView>(ViewIds.newsItemTitle).text = dataItem.title
              itemView.findViewById<TextView>(ViewIds.newsItemOverhead).text = dataItem.overhead
              // Cancels any pending load for this recycled ImageView, so an earlier row's image
              // cannot arrive late and overwrite this row.
              Picasso.get().cancelRequest(itemView.findViewById<ImageView>(ViewIds.newsItemImage))
              // An empty URL makes no request and shows the bundled default image instead.
              if (dataItem.imageUrl.isNotEmpty()) {
                Picasso.get().load(dataItem.imageUrl)
                  .placeholder(R.drawable.placeholder)
                  .resize(imageSize, imageSize)
                  .centerCrop()
                  .into(itemView.findViewById<ImageView>(ViewIds.newsItemImage))
              }
              else {
                itemView.findViewById<ImageView>(ViewIds.newsItemImage).setImageResource(R.drawable.default_news_image)
              }

              itemView.findViewById<ConstraintLayout>(ViewIds.newsItemContainer).isSelected = dataItem.isSelected
              itemView.setOnClickListener {
                this@TeaserListLayout.onItemClicked(dataItem)
              }

              this@TeaserListLayout.themer?.applyTheme(itemView.findViewById<ConstraintLayout>(ViewIds.newsItemContainer))
            }
          }
        }
      })
      .filter { filterPhrase, items -> onFilter(filterPhrase, items) }
    builder.build()
  }
  private val teaserListAdapter: TypedViewHolderAdapter<DisplayableTeaserItem> by adapterLazy

  /**
   * Reset all listeners to default listeners, that do nothing.
   */
  fun resetCallbacks() {
    articleSelectedListener = DefaultArticleSelectedListener
    onFilter = DefaultOnFilter
  }

  var listData: List<DisplayableTeaserItem> = emptyList()
    set(value) {
      field = value
      showItems(value)
    }

  private var state = State()

  private fun showItems(items: List<DisplayableTeaserItem>) {
    // An empty list is not passed to the adapter, so the previous rows stay visible and a toast is
    // shown instead.
    if (items.isNotEmpty()) {
      teaserListAdapter.setItems(items)
    }
    else {
      Toast.makeText(context, R.string.dialog_not_found_title, Toast.LENGTH_LONG).show()
    }

    // The loading indicator is hidden in both cases.
    rootLayout.setLoadingVisible(false)
  }

  private fun onItemClicked(item: DisplayableTeaserItem) {
    // The listener runs first and on every tap, whether or not showSelector is set.
    articleSelectedListener.invoke(item.id)
    if (showSelector) {
      selectItem(item.id)
    }
    hideKeyboardFromView()
  }

  private fun initViews() {
    // Clears the previous layout so repeated calls do not stack views.
    removeAllViews()
    rootLayout = LayoutInflater.from(context).inflate(R.layout.universal_list_view, this, false) as LoadingLayout
    teaserListRecycler = rootLayout.findViewById(R.id.list)
    teaserListRecycler.adapter = teaserListAdapter

    addView(rootLayout)
  }

  /**
   * Applies the given filter phrase to the current result list.
   */
  fun filterItems(phrase: CharSequence) {
    teaserListAdapter.filter.filter(phrase)
  }

  /**
   * Reads and writes the animator of the RecyclerView created by the latest initViews call.
   */
  var itemAnimator: RecyclerView.ItemAnimator?
    get() = teaserListRecycler.itemAnimator
    set(value) {
      teaserListRecycler.itemAnimator = value
    }

  /**
   * Clears the previous flag, then flags the first item whose id sameArticleAs the given id and
   * scrolls to it. For example, with rows [A, B, C], selecting B's id flags B and scrolls to index
   * 1.
   */
  fun selectItem(item: TeaserItemId) {
    selectedItem?.isSelected = false
    // Pairs each item with its index so the scroll position is known.
    teaserListAdapter.data.mapIndexed { index, displayable ->  index to displayable }
        .firstOrNull { (_, displayableTeaserItem) -> displayableTeaserItem.id.sameArticleAs(item) }
        ?.let {
          it.second.isSelected = true
          selectedItem = it.second
          teaserListRecycler.smoothScrollToPosition(it.first)
        }
    // Rebinds every row so both the cleared flag and the new flag are drawn.
    teaserListAdapter.notifyDataSetChanged()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Attaching to a window rebuilds the views again, the same way the constructors do.
    initViews()
  }

}
