/*
 * Shows, hides and removes a search toolbar in the main activity's toolbar area, held inside a
 * horizontal container aligned to the end. Both views are built lazily on first use and then
 * reused, so each add and remove acts on the same container. findSearchToolbar looks the toolbar
 * up by tag in the page host's current view and attaches the container when the lookup finds
 * nothing.
 */
package app.knowledge

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SearchToolbarView
import javax.inject.Inject

class KnowledgeSearchToolbarController @Inject constructor(private val mainActivity: MainActivity) {

    /**
     * The flag is stored before the lookup, which may attach the container first. If no toolbar is
     * found even then, the stored value is not applied to any view.
     */
    var searchVisible = false
        set(value) {
            field = value

            findSearchToolbar()?.run {
                setVisibleOrGone(searchVisible)
            }
        }

    private val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    /**
     * The same layoutParams instance is assigned to the search view every time this builds. The
     * tag is what findSearchToolbar searches for.
     */
    private val searchToolbarLazy = lazy {
        SearchToolbarView(mainActivity).apply {
            layoutParams = this@KnowledgeSearchToolbarController.layoutParams

            tag = SEARCH_VIEW_TAG
        }
    }

    private val toolbarContainerLazy = lazy {
        LinearLayout(mainActivity).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            gravity = Gravity.END or Gravity.CENTER_VERTICAL

            addView(searchToolbarView)
        }
    }

    /**
     * Reading toolbarContainer builds the container, and addView inside it also forces
     * searchToolbarView to be created.
     */
    private val toolbarContainer by toolbarContainerLazy

    private val searchToolbarView by searchToolbarLazy

    fun removeSearchToolbar() {
        // If the views were never used, this access creates them just before removing them.
        mainActivity.removeToolbarView(toolbarContainer)
    }

    fun findSearchToolbar(): SearchToolbarView? {
        val currentView = mainActivity.pageHost.currentView

            val searchToolbarView = currentView?.findViewWithTag<SearchToolbarView>(SEARCH_VIEW_TAG)
                ?: run {
                    mainActivity.addToolbarView(toolbarContainer)

                    // Second lookup after attaching the container. It still returns null if the
                    // container does not end up inside the current view.
                    mainActivity.pageHost.currentView?.findViewWithTag<SearchToolbarView>(SEARCH_VIEW_TAG)
                }

            return searchToolbarView
    }

    companion object {
        private const val SEARCH_VIEW_TAG = "knowledgeSearchView"
    }
}
