package norlator.mobile.wub.de.apothekeelixier.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Closes the app: it clears the app's task and finishes at once (the user cancelled the app lock).
 */
class StopActivity : BaseActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, StopActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With CLEAR_TASK set by start, finishing at once leaves the task with no activity.
        finish()
    }
}
