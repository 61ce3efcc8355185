package norlator.mobile.wub.de.apothekeelixier.ui.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import dagger.android.support.DaggerAppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.modules.security.business.SecurityPrompter
import theme.Themer
import javax.inject.Inject

/**
 * Base of the app's activities: sets [contentLayoutId] as content (when it is not 0), is injected by
 * dagger-android, asks for the app lock (PIN, pattern or biometrics) when it comes to the foreground
 * and dismisses the dialogs registered with [dialogManager] when it is destroyed.
 */
open class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : DaggerAppCompatActivity(contentLayoutId) {

    @Inject
    lateinit var themer: Themer

    @Inject
    lateinit var securityPrompter: SecurityPrompter

    /**
     * Dialogs registered here are dismissed in onDestroy, so none of them outlives the activity's
     * window.
     */
    private val dialogManager = DialogManager()

    private var attached = false

    private var progressDialog: ProgressDialog? = null

    fun dialogManager(): DialogManager = dialogManager

    /**
     * Whether the activity is between its creation and its destruction.
     */
    fun isAttached(): Boolean = attached

    fun showProgress() {
        // Only one progress dialog at a time: a call while one is showing keeps the first.
        if (progressDialog?.isShowing != true) {
            // Indeterminate and not cancelable, so only hideProgress removes it.
            progressDialog = ProgressDialog.show(this, null, null, true, false)
        }
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attached = true
    }

    // the drug screens start the scanner, camera and gallery from their activity: the results go on to its fragments
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets every result, whatever its request code.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onStart() {
        super.onStart()
        // Started on each return to the foreground and stopped in onStop, so the check follows
        // visibility.
        securityPrompter.startSecurityCheck()
    }

    override fun onStop() {
        securityPrompter.stopSecurityCheck()
        super.onStop()
    }

    override fun onDestroy() {
        // Cleared first, so calls made during teardown already see the activity as detached.
        attached = false
        hideProgress()
        dialogManager.dismissAll()
        super.onDestroy()
    }
}
