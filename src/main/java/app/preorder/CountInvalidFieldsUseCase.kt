/*
 * Summarises the form validation as the first error found plus the number of failing fields. Both
 * values come from a single verifyAll call.
 */
package app.preorder

import app.validation2.ValidationError
import javax.inject.Inject

class CountInvalidFieldsUseCase @Inject constructor(
  private val verifyAllFieldsValidUseCase: VerifyAllFieldsUseCase
) {

  fun countInvalidFields(): Pair<ValidationError, Int> {
    val verifyAllFieldsResults = verifyAllFieldsValidUseCase.verifyAll()
    val countInvalidFields = verifyAllFieldsResults.count { it != ValidationError.NoError }
    val firstErrorAfterValid = verifyAllFieldsResults.firstOrNull { it != ValidationError.NoError }
    // For example, [NoError, phone error, email error] yields the phone error with a count of 2,
    // and all valid yields NoError with 0.
    return (firstErrorAfterValid ?: ValidationError.NoError) to countInvalidFields
  }
}
