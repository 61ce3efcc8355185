/*
 * Hosts the news teaser list and drives it from NewsListViewModel. Loaded items fill the list, and
 * a loading error switches the ViewAnimator to the empty view, which has a reload action.
 * Selecting a teaser either loads the article into an inline details pane, when the layout
 * contains one, or starts ArticleDetailsActivity. On tablets the first teaser is selected and
 * loaded automatically after each successful load. Views are looked up through the extension
 * properties at the bottom on every access.
 */
package app.news

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import de.wortundbildverlag.mobil.torvania.R
import article.search.TeaserItemId
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import android.widget.ViewAnimator
import norlator.mobile.wub.de.apothekeelixier.ui.articledetails.ArticleDetailsLayout
import norlator.mobile.wub.de.apothekeelixier.ui.emptyviews.WubEmptyWithReloadView
import norlator.mobile.wub.de.apothekeelixier.ui.news.NewsListLayout
import app.news.NewsListViewModel.State
import javax.inject.Inject

class NewsFragment : BaseFragment(R.layout.fragment_news) {

  companion object

  @Inject lateinit var deviceType: DeviceType
  private lateinit var viewModel: NewsListViewModel

  @Inject lateinit var recyclerViewItemAnimation: SimpleItemAnimator

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  private val language = ArticleLanguageCodes.DE

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Observers are attached here, before loadNews below, so the state the load emits reaches
    // showItems or showEmptyState.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(NewsListViewModel::class.java)
        .apply(createViewModelBinder())

    newsList.itemAnimator = recyclerViewItemAnimation
    newsList.articleSelectedListener = ::openDetails
    newsList.showSelector = deviceType.isTablet
    // The bound reference captures viewModel as it is now, so this line must stay after the
    // assignment above.
    newsList.onFilter = viewModel::filterNews

    viewModel.loadNews()

    themer().themeViews(emptyView)
    emptyView.setOnReload {
      viewModel.loadNews()
    }
  }

  private fun createViewModelBinder(): NewsListViewModel.() -> Unit {
    return {
      // The emitted value is destructured into article and class; the safe calls skip layouts that
      // have no details pane.
      articleDetails.observe(viewLifecycleOwner) { (article, articleClass) ->
        this@NewsFragment.articleDetails?.currentArticleClass = articleClass
        this@NewsFragment.articleDetails?.currentArticle = article
      }

      state.observe(viewLifecycleOwner) {
        // Loading keeps whatever child is currently displayed.
        when (it) {
          is State.Success -> showItems(it.items)
          is State.Error.LoadingError -> showEmptyState()
          is State.Loading -> Unit
        }
      }
    }
  }

  private fun showItems(items: List<NewsTeaserItem>) {
    // Child 0 is the list and child 1 the empty view; the check skips reassigning an index that is
    // already shown.
    if (uiNewsListAnimator.displayedChild != 0) {
      uiNewsListAnimator.displayedChild = 0
    }
    newsList.listData = items

    val firstItem = items.firstOrNull()
    // An empty list selects nothing, so this code leaves the details pane unchanged.
    if (deviceType.isTablet && firstItem != null) {
      newsList.selectTeaser(firstItem)
      viewModel.loadArticleDetails(firstItem.articleClass, firstItem.articleId)
    }
  }

  private fun showEmptyState() {
    if (1 != uiNewsListAnimator.displayedChild) {
      uiNewsListAnimator.displayedChild = 1
    }
  }


  // Shows the article inline when the layout has a details pane, else opens the details screen
  private fun openDetails(teaserItemId: TeaserItemId) {
    val articleId = teaserItemId.articleId
    val typos = teaserItemId.articleType

    if (articleDetails != null) {
      viewModel.loadArticleDetails(typos, articleId)

    } else {
      val i = ArticleDetailsActivity.createIntent(
          requireContext(),
          articleId,
          typos,
          language
      )

      startActivity(i)
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    themer().themeMenu(menu)
  }

  /**
   * Runs before super so that requireView still returns the view that the newsList accessor looks
   * up.
   */
  override fun onDestroyView() {
    newsList.refreshList()
    super.onDestroyView()
  }
}

/**
 * Each access calls findViewById again, and requireView throws once the fragment has no view.
 */
private val NewsFragment.articleDetails get() = requireView().findViewById<ArticleDetailsLayout>(R.id.articleDetails)
private val NewsFragment.emptyView get() = requireView().findViewById<WubEmptyWithReloadView>(R.id.emptyView)
private val NewsFragment.newsList get() = requireView().findViewById<NewsListLayout>(R.id.newsList)
private val NewsFragment.uiNewsListAnimator get() = requireView().findViewById<ViewAnimator>(R.id.uiNewsListAnimator)
