/*
 * Shows or clears the error text on the makeReservationName field based on a validation state.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.validation2.ValidationError as ValidationState
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class FirstFieldErrorHandler(private val fragment: MakeReservationFragment) : (ValidationState?) -> Unit {
    override fun invoke(p1: ValidationState?) {
        showFirstError(p1)
    }

    private fun showFirstError(state: ValidationState?) {
        // Only NameEmpty yields a message, resolved through getString; any other state, or null,
        // sets the error to null.
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.makeReservationName).error =
            if (state is ValidationState.NameEmpty) fragment.getString(state.msg)
            else null
    }
}
