/*
 * Hosts an injected IssueReader in an activity and forwards touch events and lifecycle callbacks
 * to it, so the reader does the actual work. Callers open the activity through startIssue, which
 * stores the descriptor and a drawer flag as intent extras under the keys iss_descriptor and
 * disable_autoopen_drawer. onCreate, onPause, onResume and onSaveInstanceState call the superclass
 * first and then the reader. onDestroy does the reverse and releases the reader before the
 * superclass. finish runs a slide-up transition after closing.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptorDebug
import norlator.mobile.wub.de.apothekeelixier.ui.base.NorlatorBaseActivity
import javax.inject.Inject
import app.issue2.IssueReader
import app.fragment.transition.overrideSlideUpTransition

class IssueActivityV2 : NorlatorBaseActivity() {

    /**
     * Injection must set this before any forwarded call runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var issueView: IssueReader

    companion object {

        @JvmOverloads
        fun startIssue(context: Context, descriptor: IssueDescriptor, disableAutoopenDrawer: Boolean = false) {
            context.startActivity(createIntent(context, descriptor, disableAutoopenDrawer))
        }

        private fun createIntent(
            context: Context,
            issueDescriptor: IssueDescriptor,
            disableAutoopendRawer: Boolean
        ): Intent {
            val intent = Intent(context, IssueActivityV2::class.java)
            val isDebug = issueDescriptor is IssueDescriptorDebug
            intent.putExtra("iss_descriptor", issueDescriptor)
            intent.putExtra("disable_autoopen_drawer", disableAutoopendRawer)
            return intent
        }
    }

    /**
     * The reader gets each event before normal dispatch, even events a child view later consumes.
     * The return value comes only from the superclass.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        issueView.handleTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the transition applies to this activity as it closes.
        overrideSlideUpTransition()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        issueView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The reader is released while the activity is still intact, before super.onDestroy runs.
        issueView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        issueView.onPause()
    }

    public override fun onResume() {
        super.onResume()
        issueView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        issueView.onSaveInstanceState(outState)
    }
}
