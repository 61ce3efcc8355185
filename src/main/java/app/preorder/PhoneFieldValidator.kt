/*
 * Checks the stored user phone, returning PhoneEmpty, PhoneInvalid or NoError.
 */
package app.preorder

import android.util.Patterns
import app.validation2.ValidationError
import javax.inject.Inject
import reservation.UserStore

class PhoneFieldValidator
@Inject
constructor(
    private val userRepo: UserStore
) {
    fun validatePhone(): ValidationError =
        when {
            userRepo.phone.isBlank() -> ValidationError.PhoneEmpty()
            // Runs only on non-blank input, and matches() requires Patterns.PHONE to cover the
            // whole string.
            !Patterns.PHONE.matcher(userRepo.phone).matches() -> ValidationError.PhoneInvalid()
            else -> ValidationError.NoError
        }
}
