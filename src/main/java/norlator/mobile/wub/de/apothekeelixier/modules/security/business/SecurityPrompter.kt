/*
 * Shows the authentication prompt for an activity when the app state observer says it is due, and
 * writes the outcome back to that observer's flags. Only one subscription is held at a time; a new
 * prompt or stopSecurityCheck disposes the previous one. A cancelled login keeps the app marked
 * for checking and opens the stop activity, while a successful login clears both flags.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business

import androidx.appcompat.app.AppCompatActivity

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.ui.StopActivity

import app.ui.helpers.ioToMainMaybe
import app.ui.helpers.logDebug
import app.ui.helpers.logErrorWithOptionalMsg

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import io.reactivex.disposables.Disposables

import app.torvania.support.Logger

@ActivityScope
class SecurityPrompter @Inject constructor(
    private val context: AppCompatActivity,
    private val securityManager: SecurityManager,
    private val securityStateManager: AppStateObserver
) {

    private var subscription: Disposable = Disposables.disposed()

    private fun showSecurityPrompt() {

        logDebug(this, "show security prompt if security strategy was set")
        // Set before prompting, so an interrupted prompt still forces a check on the next start.
        securityStateManager.pendingCheck = true
        // The completion callback branches on the value held here, which starts as AUTH_ABORT.
        var authResult = SecurityResult.AUTH_ABORT
        // Disposing the previous prompt also cancels its strategy through the doOnDispose in
        // SecurityManager.
        subscription.dispose()
        subscription = securityManager.authenticate(context).ioToMainMaybe().subscribe(
            { authResult = it },
            { error -> logErrorWithOptionalMsg(this, null, error) },
            {
                when (authResult) {
                    SecurityResult.AUTH_CANCEL -> {
                        securityStateManager.inBackground = true
                        securityStateManager.pendingCheck = true
                        StopActivity.start(context)
                    }
                    SecurityResult.AUTH_OK -> {
                        securityStateManager.inBackground = false
                        securityStateManager.pendingCheck = false
                        subscription.dispose()
                    }
                    SecurityResult.AUTH_ABORT -> {
                        subscription.dispose()
                    }
                    else -> {
                    }
                }
            }
        )
    }

        fun startSecurityCheck() {
            Logger.warn("startSecurityCheck for BaseActivity::onStart")
            // When no check is due, the app is marked as in foreground, so the 30-second rule
            // waits until the next stop.
            if (securityStateManager.needsAuthentication()) {
                showSecurityPrompt()
            } else {
                securityStateManager.inBackground = false
            }
        }

        fun stopSecurityCheck() {
            // Disposing cancels any authentication still in progress.
            subscription.dispose()
        }
    }
