/*
 * Shows one page of one article: it inflates a bare FrameLayout, then hands it to the injected
 * ArticlePageInflater with the article and page indices read from its arguments. The same indices
 * tag the pause, resume and destroy-view events it sends to the WidgetController. Dependencies are
 * injected in onAttach, before any view callback runs.
 */
package app.norlator.articlepage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import dagger.android.support.AndroidSupportInjection
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.articlepage.ArticlePageInflater
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController.WidgetEvent
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController.WidgetEventType
import javax.inject.Inject

class ArticlePageFragment : Fragment() {

    companion object {
        private const val ARTICLE_INDEX_ARG = "ARTICLE_INDEX"
        private const val PAGE_INDEX_ARG = "PAGE_INDEX"

        /**
         * Both indices are stored under the keys above, and the delegated properties below read
         * them back by those keys.
         */
        fun newInstance(articleIndex: Int, pageIndex: Int): ArticlePageFragment =
            ArticlePageFragment()
                .putArguments(ARTICLE_INDEX_ARG to articleIndex
                        ,PAGE_INDEX_ARG to pageIndex)
    }

    @Inject
    lateinit var articlePageInflater: ArticlePageInflater

    @Inject
    lateinit var widgetController: WidgetController

    private val articleIndex by optionalFragmentArgument<Int>(ARTICLE_INDEX_ARG)
    private val pageIndex by optionalFragmentArgument<Int>(PAGE_INDEX_ARG)

    @VisibleForTesting
    private fun verifyView(view: View?) {
        // Intentionally empty.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This relies on onCreateView having returned a ViewGroup, so the page content goes
        // straight into that frame.
        val frameLayout = view as ViewGroup
        articlePageInflater.inflateArticlePage(frameLayout, articleIndex, pageIndex)
    }

    override fun onAttach(activity: Activity) {
        // Injection runs before super.onAttach, so articlePageInflater and widgetController are
        // set before onViewCreated or any lifecycle dispatch uses them; reading a lateinit field
        // before that would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the cast requires the layout's root to be a FrameLayout.
        val frameLayout: FrameLayout = inflater.inflate(R.layout.norlator_page, container, false) as FrameLayout

        return frameLayout
    }

    override fun onPause() {
        super.onPause()
        // The event is dispatched after super and uses the same indices that were used to inflate
        // the page.
        widgetController.dispatch(WidgetEvent(eventType = WidgetEventType.ON_PAUSE, articleIndex = articleIndex, pageIndex = pageIndex))
    }

    override fun onResume() {
        verifyView(getView())
        super.onResume()
        widgetController.dispatch(WidgetEvent(eventType = WidgetEventType.ON_RESUME, articleIndex = articleIndex, pageIndex = pageIndex))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        widgetController.dispatch(WidgetEvent(eventType = WidgetEventType.ON_DESTROY_VIEW, articleIndex = articleIndex, pageIndex = pageIndex))
    }
}
