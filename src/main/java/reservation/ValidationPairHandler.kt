/*
 * Unpacks each pair of validation state and integer stage, in that order, and passes both
 * unchanged to the fragment's showFieldError.
 */
package reservation

import app.validation2.ValidationError as ValidationState

class ValidationPairHandler(private val fragment: MakeReservationFragment) : (Pair<ValidationState, Int>) -> Unit {
    override fun invoke(p1: Pair<ValidationState, Int>) {
        onValidationChanged(p1)
    }

    private fun onValidationChanged(pair: Pair<ValidationState, Int>) {
        val (state, stage) = pair
        fragment.showFieldError(state, stage)
    }
}
