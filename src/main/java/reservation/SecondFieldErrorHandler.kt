package reservation

import resources.ViewIds
import validation.ValidationState
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout

class SecondFieldErrorHandler(private val fragment: MakeReservationFragment) : (ValidationState?) -> Unit {
    override fun invoke(p1: ValidationState?) {
        showSecondError(p1)
    }

    private fun showSecondError(state: ValidationState?) {
        fragment.findViewCached<ExtendedInputLayout>(ViewIds.secondFieldInput).setError(
            if (state is ValidationState.RequiredField || state is ValidationState.EmptyField) fragment.getString(state.msg)
            else null
        )
    }
}
