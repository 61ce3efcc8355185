package request

import android.content.Context

/**
 * What a security screen hands to [auth.AuthGate] before it acts on an entered code: the context
 * it runs in, which is null once the screen is detached.
 */
class AuthRequest(val context: Context?)
