/*
 * Shows a biometric prompt over an activity. Results go to the callback from
 * BiometricAuthenticator and are delivered on the main executor.
 */
package biometric

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.security.BiometricAuthenticator
import de.wortundbildverlag.mobil.torvania.R
import javax.inject.Inject

class BiometricHelper @Inject constructor(
    private val biometricSecurityRepository: BiometricAuthenticator
) {
    private fun createPromptInfo(context: Context): BiometricPrompt.PromptInfo {
        // A negative button text is required here because device credential is not among the
        // allowed authenticators, and build() throws without it.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.security_enter_touch_title))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setNegativeButtonText(context.getText(R.string.cancel_label))
            .build()
    }

    fun authenticate(appCompatActivity: AppCompatActivity) {
        BiometricPrompt(
            appCompatActivity,
            ContextCompat.getMainExecutor(appCompatActivity),
            biometricSecurityRepository.getAuthCallback(),
        ).authenticate(createPromptInfo(appCompatActivity))
    }
}
