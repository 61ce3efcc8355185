/*
 * Adapts Dexter's single-permission listener to two lambdas: a grant goes to doOnGranted, and a
 * denial goes to doOnPermissionDenied, which does nothing by default. @JvmOverloads also gives
 * Java callers a constructor that takes only the grant handler.
 */
package app.torvania.support

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class CallbackPermissionListener @JvmOverloads constructor(private val doOnGranted: (PermissionGrantedResponse) -> Unit,
                                                           private val doOnPermissionDenied: (PermissionDeniedResponse) -> Unit = NoOpDeniedHandler
) : PermissionListener {
    override fun onPermissionDenied(response: PermissionDeniedResponse) = doOnPermissionDenied(response)
    override fun onPermissionGranted(response: PermissionGrantedResponse) = doOnGranted(response)
    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                                    token: PermissionToken) {
        // No rationale is shown; the request resumes at once, so Dexter goes on to the system
        // permission request.
        token.continuePermissionRequest()
    }

    private object NoOpDeniedHandler : (PermissionDeniedResponse) -> Unit {
        override fun invoke(denied: PermissionDeniedResponse) {
        }
    }
}
