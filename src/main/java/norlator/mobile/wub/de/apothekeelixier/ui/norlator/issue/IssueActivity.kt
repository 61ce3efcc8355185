/*
 * Hosts an issue reader and hands it the activity's lifecycle callbacks and every touch event, so
 * the reader's state follows the activity. Every callback calls super first except onDestroy,
 * where the reader is released first. The companion builds the launch intent: it packs the issue
 * descriptor and the drawer flag as extras under fixed keys, and start fires that intent from any
 * context.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptorDebug
import norlator.mobile.wub.de.apothekeelixier.ui.base.NorlatorBaseActivity
import javax.inject.Inject
import app.issue2.IssueReader
import app.fragment.transition.overrideSlideRightTransition

/**
 * This activity is responsible only for rendering the contents of one issue.
 */
class IssueActivity : NorlatorBaseActivity() {

    /**
     * Must be injected before the first touch or lifecycle callback reaches it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var issueView: IssueReader

    /**
     * The reader sees each touch before any child view can consume it; the reader's own result is
     * ignored, and only the super dispatch decides whether the event was handled.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        issueView.handleTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The slide transition helper is invoked only after super.finish() has begun closing the
     * activity.
     */
    override fun finish() {
        super.finish()

        overrideSlideRightTransition(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        issueView.onCreate(savedInstanceState)
    }

    /**
     * The reader is torn down before super.onDestroy(), while the activity is still fully alive.
     */
    protected override fun onDestroy() {
        issueView.onDestroy()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        issueView.onPause()
    }

    override fun onResume() {
        super.onResume()

        issueView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        issueView.onSaveInstanceState(outState)
    }

    companion object {

        @JvmOverloads
        fun start(context: Context,
                  descriptor: IssueDescriptor,
                  disableAutoopenDrawer: Boolean = false
        ) {
            context.startActivity(createIntent(context, descriptor, disableAutoopenDrawer))
        }

        /**
         * Builds an explicit intent for this activity; whoever reads it must use the same two
         * extra keys, and putExtra only accepts the descriptor if it is Parcelable or
         * Serializable.
         */
        fun createIntent(
                context: Context,
                descriptor: IssueDescriptor,
                disableAutoopendRawer: Boolean): Intent {

            val isDebug = descriptor is IssueDescriptorDebug
            return Intent(context, IssueActivity::class.java).apply {
                putExtra("iss_descriptor", descriptor)
                putExtra("disable_autoopen_drawer", disableAutoopendRawer)
            }
        }
    }
}
