/*
 * Shows or clears the error text on the makeReservationPhone field based on a validation state.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.validation2.ValidationError as ValidationState
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class ThirdFieldErrorHandler(private val fragment: MakeReservationFragment) : (ValidationState?) -> Unit {
    override fun invoke(p1: ValidationState?) {
        showThirdError(p1)
    }

    private fun showThirdError(state: ValidationState?) {
        // PhoneEmpty and PhoneInvalid both yield their message through getString; any other state,
        // or null, sets the error to null.
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.makeReservationPhone).error =
            if (state is ValidationState.PhoneEmpty || state is ValidationState.PhoneInvalid) fragment.getString(state.msg)
            else null
    }
}
