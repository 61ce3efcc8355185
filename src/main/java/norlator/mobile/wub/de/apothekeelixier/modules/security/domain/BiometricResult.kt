/*
 * Turns BiometricPrompt outcomes into a closed set of results: Success, Failed and an Error
 * branch. Error codes are folded into Canceled or LockedOut, and any other code becomes Generic,
 * keeping the raw code and message.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.domain

import androidx.biometric.BiometricPrompt

sealed class BiometricResult {
    object Success : BiometricResult()
    object Failed : BiometricResult()

    sealed class Error : BiometricResult() {
        data class Generic(val errorCode: Int, val errString: CharSequence) : Error()
        object Canceled : Error()
        object LockedOut : Error()

        companion object {
            /**
             * Three cancel-type codes all become Canceled, and temporary and permanent lockout
             * both become LockedOut, so callers cannot tell these apart.
             */
            fun get(errorCode: Int, errString: CharSequence): Error {
                return when (errorCode) {
                    BiometricPrompt.ERROR_CANCELED -> Canceled
                    BiometricPrompt.ERROR_LOCKOUT -> LockedOut
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> Canceled
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> LockedOut
                    BiometricPrompt.ERROR_USER_CANCELED -> Canceled
                    else -> Generic(
                        errorCode,
                        errString
                    )
                }
            }
        }
    }
}
