/*
 * Checks the stored user email, returning EmailEmpty, EmailInvalid or NoError.
 */
package app.preorder

import android.util.Patterns
import app.validation2.ValidationError
import javax.inject.Inject
import reservation.UserStore

class EmailFieldValidator
@Inject
constructor(
    private val userRepo: UserStore
) {
    fun validateEmail(): ValidationError =
        when {
            userRepo.email.isBlank() -> ValidationError.EmailEmpty()
            // Reached only for non-blank input, so whitespace-only email reports EmailEmpty.
            !Patterns.EMAIL_ADDRESS.matcher(userRepo.email).matches() -> ValidationError.EmailInvalid()
            else -> ValidationError.NoError
        }
}
