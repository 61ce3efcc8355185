/*
 * Runs an issue reading screen for a hosting activity, which forwards its lifecycle calls and
 * touch events here. onCreate inflates the layout, reads the intent extras, binds views, turns on
 * immersive mode and subscribes to the view model's LiveData streams before it starts the fetch.
 * The pager gets its adapter only when the article manifest status arrives. A double tap opens a
 * table of contents dialog, and picking an entry goes through the view model, whose position event
 * then moves the pager. onCreate must run before handleTouchEvent or onResume, which rely on
 * fields it sets.
 */
package app.issue2

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.norlator.articlepage.ArticlePagerAdapter
import issue.IssueViewModel
import app.ui.ext.showActivityToast
import app.ui.helpers.logInfo
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.FetchSessionStatus
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import android.view.GestureDetector.SimpleOnGestureListener
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.tableofcontents.TableOfContentsDialog
import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController
import javax.inject.Inject

/**
 * Every view field stays null until onCreate binds it.
 */
class IssueReader @Inject constructor(
        private val activity: AppCompatActivity,
        private val issueViewModel: IssueViewModel,
        private val widgetController: WidgetController,
        private val articlePageAdapter: ArticlePagerAdapter
) {

    private val intent: Intent
        get() = activity.intent

    private val window: Window
        get() = activity.window

    private fun setContentView(@LayoutRes contentId: Int) {
        activity.setContentView(contentId)
    }

    /**
     * The view type comes from the call site, so the caller picks the class it expects for each
     * id.
     */
    private fun <T : View> findView(@IdRes id: Int): T = activity.findViewById(id)

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun applyImmersiveMode() = window.decorView.apply {
        // The LAYOUT flags lay content out behind the system bars, and the HIDE and FULLSCREEN
        // flags hide the bars. IMMERSIVE_STICKY lets a swipe reveal the bars only briefly, without
        // clearing these flags.
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private var positionView: TextView? = null
    private var pager: ViewPager? = null

    private var newIssueCountView: TextView? = null
    private var drawerLayout: DrawerLayout? = null


    private var loadingView: View? = null

    private var disableAutoOpenDrawer: Boolean = false

    private var decorView: View? = null // to keep oldReference callback that we might unregister it

    /**
     * Runs when the ArticleIssueManifest status arrives. The page count is set before currentItem
     * so that the restored position falls within the adapter's range.
     */
    private fun setupPager() {

        pager!!.apply {
            adapter = articlePageAdapter

            articlePageAdapter.setPageCount(issueViewModel.issueArticleCount)

            currentItem = issueViewModel.currentArticlePosition

            addOnPageChangeListener(issueViewModel.pageChangeListener)


        }

    }


    private var issueDescriptor: IssueDescriptor? = null


    private fun registerSystemUiListener() {

        // applyImmersiveMode returns the decor view, which is kept for onDestroy. Whenever the
        // system changes the UI visibility, the flags are applied again.
        decorView = applyImmersiveMode().apply {
            setOnSystemUiVisibilityChangeListener {
                applyImmersiveMode()
            }
        }
    }

    companion object

    private var tocDialog: TableOfContentsDialog? = null

    /**
     * A second call does nothing, because the reference is cleared after the first dismiss.
     */
    private fun dismissToc() {
        tocDialog?.apply {
            dismiss()

            tocDialog = null
        }
    }

    /**
     * The dialog is built only when the issue has at least one article.
     */
    fun showTableOfContents() {


        issueViewModel.issueArticleCount.let {

            if (it <= 0) {
            } else {

                // Each entry view's tag must hold a NorlatorPosition, or the cast throws
                // ClassCastException.
                TableOfContentsDialog(activity, it, { v ->
                    (v.tag as NorlatorPosition).also {
                        //here we need to navigate the content
                        issueViewModel.navigateToNorlatorPosition (it)
                    }
                    dismissToc()
                },
                        { dismissToc() }, issueViewModel.tableOfContentItems

                ).apply {
                    tocDialog = this

                    // The dialog window is not focusable while show() attaches it. This keeps it
                    // from taking focus at the moment it appears.
                    window!!.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    show()
                    // copy the activity's system UI flags to the dialog and clear the
                    // not-focusable flag only after the dialog has been shown
                    window!!.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
                    window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }


        }

    }

    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * The host activity must forward its touch events here. Calling this before onCreate throws,
     * because gestureDetector is still null.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean =
            gestureDetector!!.onTouchEvent(event)

    private fun closeDrawer() {
        drawerLayout!!.openDrawer(Gravity.END)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before any findView call below.
        setContentView(R.layout.activity_issue)

        disableAutoOpenDrawer = intent.getBooleanExtra("disable_autoopen_drawer", false)
        // A missing extra leaves this null, and the fetchIssue call later throws on it.
        issueDescriptor = intent.getParcelableExtra("iss_descriptor")
        positionView = findView(R.id.current_position_tv)
        pager = findView(R.id.pager)
        newIssueCountView = findView(R.id.text_new_issue_count)
        loadingView = findView(R.id.loading_view)
        drawerLayout = findView(R.id.drawer_layout)
        findView<View>(R.id.btn_issue_list).setOnClickListener { closeDrawer() }

        registerSystemUiListener()
        issueViewModel.restoreState(savedInstanceState)
        // Keeps one page on each side of the current page alive.
        pager!!.offscreenPageLimit = 1
        widgetController.attach(activity)

        issueViewModel.fetchStatusEvent.observe(activity) {
// For Started and Done the host must be a BaseActivity, or the cast throws. Error logs the
// failure, shows a toast and finishes the activity.
when(it){
    is FetchSessionStatus.Started ->(activity as BaseActivity).showProgress()
    is FetchSessionStatus.Done -> (activity as BaseActivity).hideProgress()
    is FetchSessionStatus.ArticleIssueManifest -> setupPager()
    is FetchSessionStatus.IssueManifest -> {
        logInfo  ("article manifest loaded ${it}")}
    is FetchSessionStatus.IssueFile -> logInfo  ("FileLoaded loaded ${it}")
    is FetchSessionStatus.ArticleComplete ->
        logInfo  ("On Article fetch completed ${it}")
    is FetchSessionStatus.Error -> {
        it.error.printStackTrace()
        showActivityToast(activity, "Could not load the issue file")
        activity.finish()
    }
}

        }

        // Shows the loading view while the value is true and hides it otherwise.
        issueViewModel.audioPlayingCopy.observe(activity) { loading ->

            loadingView?.setVisibleOrGone (loading)

        }


        issueViewModel.norlatorPositionEvent.observe(activity) { norlatorPosition ->
            pager!!.currentItem = norlatorPosition.articlePosition
        }

        // With a count of 3 the text reads "3", the badge is visible and the drawer opens unless
        // the extra disabled it. With 0 the badge becomes INVISIBLE, so it still takes up its
        // space.
        issueViewModel.issueCountEvent.observe(activity) {

            val hasIssues = it != 0
            newIssueCountView!!.text = it.toString()
            newIssueCountView!!.visibility = if (hasIssues) View.VISIBLE else View.INVISIBLE
            if (hasIssues && !disableAutoOpenDrawer) {

                closeDrawer()
            }
        }


        issueViewModel.fetchIssue(issueDescriptor!!)

        // The base listener ignores all gestures. Only the double tap listener does anything, and
        // it opens the table of contents.
        gestureDetector = GestureDetectorCompat(activity, SimpleOnGestureListener()).apply {
            setOnDoubleTapListener(object : SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    showTableOfContents()
                    return true
                }
            })
        }

        setupExtras ()

        issueViewModel.init()
    }

    private fun setupExtras() {
    }

    /**
     * Removes the visibility listener and stops the audio service. Detaching the adapter and
     * dropping the pager means no later call reaches the old views.
     */
    fun onDestroy() {

        widgetController.detach(activity)

        decorView?.setOnSystemUiVisibilityChangeListener(null)
        NorlatorAudioService.stop (activity, null)
        pager?.adapter = null
        pager = null

    }

    fun onPause() {

        // The toggle is sent only while audio is playing. It pairs with the same toggle in
        // onResume.
        if (issueViewModel.audioPlaying.value == true)

        NorlatorAudioService.sendToggleLifecycle(activity)


    }

    fun onResume() {
        registerSystemUiListener()

        // Reopens the issue on every resume, using the descriptor read in onCreate.
        issueViewModel.openIssue (issueDescriptor!!)

        if (issueViewModel.audioPlaying.value == true)

            NorlatorAudioService.sendToggleLifecycle(activity)
    }

    fun onSaveInstanceState (outState: Bundle) {

        // Saves the view model state, which restoreState reads back in onCreate.
        issueViewModel.saveState(outState)
    }
}
