/*
 * Shows a list of article teasers, optionally beside an in-place details pane, with a letter fast
 * scroller. The view model's LiveData drives the screen: new article lists switch the ViewAnimator
 * to child 0 and fill the list, and list errors switch it to child 1. Choosing an article loads it
 * in the details pane when the layout has one, and otherwise starts ArticleDetailsActivity. Cross
 * links push the current article onto the view model's navigation stack, direct list picks clear
 * that stack, and the back action pops it.
 */
package app.knowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.ext.putArguments
import article.search.ArticleTeaserItem
import article.search.TeaserItemId
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsLayout
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyWithReloadView
import norlator.mobile.wub.de.apothekeelixier.ui.knowledge.State
import norlator.mobile.wub.de.apothekeelixier.ui.knowledge.TeaserListLayout
import norlator.mobile.wub.de.apothekeelixier.ui.main.BackButtonClient
import javax.inject.Inject

class KnowledgeFragment : BaseFragment(), BackButtonClient {

  companion object {
    /**
     * The section is stored by its ordinal, so whatever reads OPTION_EXTRA must map it back using
     * the same enum order.
     */
    fun newInstance(option: KnowledgeSection, languageSelectionEnabled: Boolean): KnowledgeFragment =
        putArguments(
            KnowledgeFragment(),
            "OPTION_EXTRA" to option.ordinal,
            "LANGUAGE_SELECTION_ENABLED_EXTRA" to languageSelectionEnabled)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Every later method depends on this assignment, because viewModel is lateinit and is only set
    // here.
    viewModel = ViewModelProvider(this, viewModelFactory)[KnowledgeViewModel::class.java]

    viewModel.articlesError.observe(viewLifecycleOwner) { showError() }

    viewModel.articles.observe(viewLifecycleOwner) { showTeasers(it) }

    viewModel.searchPhrase.observe(viewLifecycleOwner, SearchTextLambda(this))

    viewModel.articleDetails.observe(viewLifecycleOwner, ArticleDetailsLambda(this))

    viewModel.detailsError.observe(viewLifecycleOwner, ArticleErrorLambda(this))

    // Fragment arguments are applied first. onActivityCreated runs after this method, so saved
    // instance state is then restored on top of them.
    viewModel.restoreFromBundle(arguments ?: Bundle.EMPTY)

    // The details pane exists only in some layouts, so the safe call skips wiring cross links when
    // it is absent.
    requireView().findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)?.apply {
      onCrossLinkSelected = ::selectArticle
    }

    themer.tintBackgrounds(view.findViewById<WubEmptyWithReloadView>(R.id.loadingErrorView))

    view.findViewById<WubEmptyWithReloadView>(R.id.loadingErrorView)
        .setOnReload { viewModel.refreshArticles() }

    setupTeaserList()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    viewModel.saveInstanceState(outState)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.restoreInstanceState(savedInstanceState ?: Bundle.EMPTY)
  }

  /**
   * A fresh lambda is built on each read. Its Boolean result is whatever popNavStack returns, and
   * when an entry is popped the callback reselects that entry in the list and reloads its details.
   */
  override val backButtonAction: () -> Boolean get() =
      {
          viewModel.popNavStack {
            requireView().findViewById<TeaserListLayout>(R.id.uiTeaserList).selectItem(it)
            viewModel.loadArticleDetails(it.articleType, it.articleId)
          }
      }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_knowledge, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the callbacks handed to the list and details layouts in onViewCreated and
    // setupTeaserList.
    requireView().findViewById<TeaserListLayout>(R.id.uiTeaserList).resetCallbacks()
    requireView()
        .findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)
        ?.resetOnCrossLinkSelected()
  }

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var recyclerViewItemAnimation: SimpleItemAnimator
  @Inject lateinit var deviceType: DeviceType
  private lateinit var viewModel: KnowledgeViewModel

  /**
   * Does nothing but theming when the layout has no fast scroller, leaving the list without letter
   * indexing.
   */
  private fun setupFastScroller() {
    val fastScroller: FastScrollerView? = requireView().findViewById(R.id.fastScroller)
    if (fastScroller != null) {
      val teaserListLayout: TeaserListLayout =
          requireView().findViewById(R.id.uiTeaserList)
      // Create a smooth scroller
      val smoothScroller: LinearSmoothScroller =
          object : LinearSmoothScroller(fastScroller.context) {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so a chosen letter scrolls its first item
            // to the top edge rather than just into view.
            override fun getVerticalSnapPreference(): Int {
              return -1
            }
          }
      // Create an adapter that converts an adapter position to an item indicator
      val recyclerView = teaserListLayout.findViewById<RecyclerView>(R.id.list)
      // Maps a position to the uppercased first character of that item's title, for example
      // "aspirin" gives "A". An empty title gives null, so that item gets no indicator.
      val adapterPositionToindicator = { position: Int ->
        teaserListLayout.listData[position].title.firstOrNull()
            ?.uppercaseChar()
            ?.toString()
            ?.let { FastScrollItemIndicator.Text(it) }
      }
      fastScroller.setupWithRecyclerView(recyclerView, adapterPositionToindicator)

      // Turns off the library's own jump so that only the smooth scroll in the callback below
      // moves the list.
      fastScroller.useDefaultScroller = false
      fastScroller.itemIndicatorSelectedCallbacks
          .add(
              object : FastScrollerView.ItemIndicatorSelectedCallback {
                override fun onItemIndicatorSelected(
                    indicator: FastScrollItemIndicator,
                    indicatorCenterY: Int,
                    itemPosition: Int
                ) {
                  // One scroller instance is reused, so its target is reset before every scroll.
                  smoothScroller.setTargetPosition(itemPosition)
                  recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
              })
      val fastScrollerThumbView: FastScrollerThumbView? =
          requireView().findViewById(R.id.fastScrollerThumb)
      if (fastScrollerThumbView != null) fastScrollerThumbView.setupWithFastScroller(fastScroller)
    }
    // Theming runs after setup, using the same view ids looked up above.
    themer
        .themeFastScroller(
            requireView().findViewById(R.id.fastScroller),
            requireView().findViewById(R.id.fastScrollerThumb))
  }

  private fun setupTeaserList() {
    val teaserListLayout =
        requireView().findViewById<TeaserListLayout>(R.id.uiTeaserList)
    // Selection is only shown on tablets
    teaserListLayout.showSelector = deviceType.isTablet
    teaserListLayout.themer = themer
    // Filter input from the list is passed straight to the view model, and the filtered result
    // comes back through the articles LiveData.
    teaserListLayout.onFilter = viewModel::filterTeasers
    teaserListLayout.articleSelectedListener = ::openDetails
    this.setupFastScroller()
  }

  /**
   * Called for every emission of viewModel.articles, including the ones produced by filtering.
   */
  private fun showTeasers(items: List<ArticleTeaserItem>) {
    showList()

    val teaserListLayout: TeaserListLayout =
        requireView().findViewById(R.id.uiTeaserList)

    teaserListLayout.itemAnimator = recyclerViewItemAnimation
    teaserListLayout.listData = items

    // On tablets the first teaser is selected and its details are loaded automatically. An empty
    // list selects nothing.
    val first = items.firstOrNull()
    if (deviceType.isTablet && first != null) {
      teaserListLayout.selectItem(first.id)
      viewModel.loadArticleDetails(first.articleClass, first.articleId)
    }
  }

  private fun showError() {
    val viewAnimator = requireView().findViewById<ViewAnimator>(R.id.uiKnowledgeAnimator)

    // Child 1 of the animator is the error view, and it is only switched when another child is
    // showing.
    if (1 != viewAnimator.displayedChild) {
      viewAnimator.displayedChild = 1
    }
  }

  fun showList() {
    val viewAnimator = requireView().findViewById<ViewAnimator>(R.id.uiKnowledgeAnimator)

    // Child 0 is the teaser list.
    if (0 != viewAnimator.displayedChild) {
      viewAnimator.displayedChild = 0
    }
  }

  /**
   * Handles a direct pick from the list. Having no details pane means a single-pane layout, so the
   * article opens in its own activity.
   */
  private fun openDetails(articleTeaserId: TeaserItemId) {
    val state = viewModel.state

    val articleDetailsLayout =
        requireView().findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)
    if (articleDetailsLayout == null) {
      openArticleScreen(articleTeaserId.articleId, articleTeaserId.articleType, state)
    } else {
      requireView().findViewById<TeaserListLayout>(R.id.uiTeaserList).selectItem(articleTeaserId)

      // A direct pick starts a new history, so earlier cross-link steps can no longer be reached
      // with back.
      viewModel.clearNavStack()

      viewModel.loadArticleDetails(articleTeaserId.articleType, articleTeaserId.articleId)
    }
  }

  /**
   * Handles a cross link from inside the details pane, using the same single-pane check as
   * openDetails.
   */
  private fun selectArticle(articleTeaserId: TeaserItemId) {
    val articleId = articleTeaserId.articleId
    val articleClass = articleTeaserId.articleType
    val state = viewModel.state

    val articleDetailsLayout =
        requireView().findViewById<ArticleDetailsLayout>(R.id.articleDetailsLayout)

    if (articleDetailsLayout == null) {
      openArticleScreen(articleId, articleClass, state)
    } else {
      // Pushing before loading makes the back action return to the article that contained the
      // link.
      viewModel.pushCurrentArticle()

      requireView().findViewById<TeaserListLayout>(R.id.uiTeaserList).selectItem(articleTeaserId)

      viewModel.loadArticleDetails(articleClass, articleId)
    }
  }

  /**
   * The language is taken from the current view model state, so the details screen opens in the
   * language currently in use.
   */
  private fun openArticleScreen(articleId: String, articleClass: ArticleTypes, state: State) {
    val intent =
        ArticleDetailsActivity.newIntent(
            requireActivity(), articleId, articleClass, state.language)

    startActivity(intent)
  }
}
