/*
 * Checks the name held in the injected user store: a blank or whitespace-only name yields
 * NameEmpty, and anything else yields NoError.
 */
package app.preorder

import app.validation2.ValidationError
import javax.inject.Inject
import reservation.UserStore

class NameFieldValidator
@Inject
constructor(
    private val userRepo: UserStore
) {
    fun validateName(): ValidationError =
        if (userRepo.name.isBlank()) {
            ValidationError.NameEmpty()
        } else {
            ValidationError.NoError
        }
}
