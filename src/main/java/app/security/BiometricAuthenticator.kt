/*
 * Application-scoped bridge between BiometricPrompt and Rx. Its callback turns each authentication
 * outcome into a BiometricResult on a PublishSubject that callers observe, and the class also
 * reports whether weak biometrics can be used. The callback from getAuthCallback must be passed to
 * the prompt for results to appear.
 */
package app.security

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.BiometricResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@ApplicationScope
class BiometricAuthenticator @Inject constructor(private val biometricManager: BiometricManager) {

    /**
     * A PublishSubject replays nothing, so results emitted while no one is subscribed are lost.
     */
    val results = PublishSubject.create<BiometricResult>()

    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            Logger.warn("onAuthenticationError $errorCode $errString")
            results.onNext(BiometricResult.Error.get(errorCode, errString))
        }

        // Reports a rejected attempt, such as an unrecognised fingerprint. The prompt stays open
        // and may still succeed.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            Logger.warn("onAuthenticationFailed")
            results.onNext(BiometricResult.Failed)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            Logger.warn("onAuthenticationSucceeded $result")
            results.onNext(BiometricResult.Success)
        }
    }

    fun getResults(): Observable<BiometricResult> {
        return results
    }

    fun canAuthenticate(): Boolean {
        return biometricManager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * True only when hardware exists but nothing is enrolled. Other failures, such as missing
     * hardware, make both this check and canAuthenticate false.
     */
    fun hasNoBiometrics(): Boolean {
        return biometricManager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    fun getAuthCallback() = authCallback

    companion object {
        private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK
    }
}
