/*
 * Accepts a title only if it is non-null and contains at least one non-whitespace character.
 */
package app.factory.core

import javax.inject.Inject

class VerifyPhotoTitleFieldUseCase @Inject constructor() {
    fun isValid(name: String?) = !name.isNullOrBlank()
}
