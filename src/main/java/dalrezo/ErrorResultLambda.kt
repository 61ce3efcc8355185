/*
 * Shows a PharmacyError to the user. An unsupported API refreshes the fragment's upgrade state,
 * and any other error shows a toast.
 */
package dalrezo

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper
import dalrezo.DalreZoViewModel.PharmacyError

internal class ErrorResultLambda(
    private val fragment: MelreRelDetailsFragment
) : (PharmacyError) -> Unit {

    override fun invoke(result: PharmacyError) {

        onResult(result)
    }

    fun onResult(result: PharmacyError) {

        if (result is PharmacyError.UnsupportedApi) {

            fragment.refreshUpgradeState()
        }
        else {

            // A throwable without a message still shows a toast, with no text.
            ToastHelper.makeToast(fragment.requireContext(), result.throwable.message ?: "").show()
        }
    }
}
