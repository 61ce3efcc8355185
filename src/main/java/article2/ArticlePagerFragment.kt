/*
 * Shows the pages of one article in a ViewPager whose adapter creates an ArticlePageFragment per
 * page. Injection runs in onAttach. onViewCreated then wires the pager to ArticlePositionTracker,
 * observes the view model's progress, display info and page position, and asks it to load the
 * article. onDestroyView releases the view model. The page count stays zero until display info
 * arrives, so the pager is empty while the article downloads.
 */
package article2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.factory.activity.ArticlePositionTracker
import app.norlator.articlepage.ArticlePageFragment
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import dagger.android.support.AndroidSupportInjection
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import javax.inject.Inject

/**
 * One article of an issue: a pager of its pages ([ArticlePageFragment]), opened at the page last
 * read; shows the download progress until the article is available and follows navigation requests
 * into the article.
 */
class ArticlePagerFragment : Fragment(R.layout.fragment_article_pager) {

    companion object {
        private const val ARTICLE_INDEX_ARG = "ARTICLE_INDEX"
        private const val ARTICLE_COUNT_ARG = "ARTICLE_COUNT"

        /**
         * Stores the index and count in the fragment arguments under the keys above; articleIndex
         * is read back from there.
         */
        fun newInstance(articleIndex: Int, articleCount: Int): ArticlePagerFragment =
            ArticlePagerFragment().putArguments(ARTICLE_INDEX_ARG to articleIndex, ARTICLE_COUNT_ARG to articleCount)
    }

    @Inject
    lateinit var articleFragmentViewModel: ArticleViewModel

    @Inject
    lateinit var navigationController: ArticlePositionTracker

    /**
     * Feeds the page change listener, the saved position lookup, the load call and every page
     * fragment.
     */
    private val articleIndex by optionalFragmentArgument<Int>(ARTICLE_INDEX_ARG)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before later
        // lifecycle callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.article_pages_pager)
        val progressBar = view.findViewById<ProgressBar>(R.id.article_download_progress)
        val pagesAdapter = PagesAdapter()
        pager.adapter = pagesAdapter
        pager.addOnPageChangeListener(navigationController.createArticlePageChangeListener(articleIndex))

        articleFragmentViewModel.downloadProgress.observe(viewLifecycleOwner) { progressBar.progress = it }
        // On display info, the progress bar is hidden and the adapter gets the page count. The
        // pager then opens this article's saved page, or page 0 when no entry exists at that
        // index. For example, saved positions [3, 0] with index 2 open page 0.
        articleFragmentViewModel.articleDisplayInfo.observe(viewLifecycleOwner) { info ->
            progressBar.setVisibleOrGone(false)
            pagesAdapter.pageCount = info.pagesCount
            pager.currentItem = navigationController.currentPosition.savedPositions.getOrNull(articleIndex) ?: 0
        }
        // Navigation requests from the view model move the pager directly.
        articleFragmentViewModel.pagePosition.observe(viewLifecycleOwner) { pager.currentItem = it }
        articleFragmentViewModel.loadArticle(articleIndex)
    }

    override fun onDestroyView() {
        // The view model is released each time the view is destroyed, even when the fragment
        // itself stays.
        articleFragmentViewModel.release()
        super.onDestroyView()
    }

    /**
     * Only the current page fragment reaches RESUMED; the other pages stay STARTED.
     */
    private inner class PagesAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var pageCount = 0
            set(value) {
                // Notifying the adapter makes the pager rebuild with the new number of pages.
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = pageCount

        /**
         * Each page gets a new fragment built from this article's index and the page position.
         */
        override fun getItem(position: Int) = ArticlePageFragment.newInstance(articleIndex, position)
    }
}
