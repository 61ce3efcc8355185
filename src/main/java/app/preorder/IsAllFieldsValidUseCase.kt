/*
 * Returns true only when every field validator in verifyAll reports NoError.
 */
package app.preorder

import app.validation2.ValidationError
import javax.inject.Inject

class IsAllFieldsValidUseCase @Inject constructor(
  private val verifyAllFieldsUseCase: VerifyAllFieldsUseCase
) {
  fun isAllValid(): Boolean = verifyAllFieldsUseCase.verifyAll().all { it == ValidationError.NoError }
}
