package auth

import androidx.fragment.app.Fragment
import request.AuthRequest

/**
 * Lets a security screen act on an entered code only while it is still attached to its activity,
 * so that no result is delivered from a screen that is already gone.
 */
object AuthGate {

    fun verify(fragment: Fragment, request: AuthRequest): Boolean =
        request.context != null && fragment.isAdded

    /**
     * Same check as verify.
     */
    fun canProceed(fragment: Fragment, request: AuthRequest): Boolean = verify(fragment, request)
}
