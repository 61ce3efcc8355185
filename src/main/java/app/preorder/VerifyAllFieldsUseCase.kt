/*
 * Runs the name, phone and email validators eagerly and returns one result each, always three
 * entries.
 */
package app.preorder

import app.validation2.ValidationError
import javax.inject.Inject

class VerifyAllFieldsUseCase @Inject constructor(
  private val verifyEmailFieldUseCase: EmailFieldValidator,
  private val verifyPhoneFieldUseCase: PhoneFieldValidator,
  private val verifyNameFieldUseCase: NameFieldValidator
) {

  /**
   * The list order name, phone, email decides which error CountInvalidFieldsUseCase reports first.
   */
  fun verifyAll() : List<ValidationError> =
    listOf(verifyNameFieldUseCase.validateName(), verifyPhoneFieldUseCase.validatePhone(), verifyEmailFieldUseCase.validateEmail())
}
