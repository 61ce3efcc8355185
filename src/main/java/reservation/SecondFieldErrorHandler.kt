/*
 * Shows or clears the error text on the makeReservationEmail field based on a validation state.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.validation2.ValidationError as ValidationState
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class SecondFieldErrorHandler(private val fragment: MakeReservationFragment) : (ValidationState?) -> Unit {
    override fun invoke(p1: ValidationState?) {
        showSecondError(p1)
    }

    private fun showSecondError(state: ValidationState?) {
        // EmailEmpty and EmailInvalid both yield their message through getString; any other state,
        // or null, sets the error to null.
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.makeReservationEmail).error =
            if (state is ValidationState.EmailEmpty || state is ValidationState.EmailInvalid) fragment.getString(state.msg)
            else null
    }
}
