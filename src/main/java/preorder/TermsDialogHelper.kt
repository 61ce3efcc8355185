/*
 * Shows the reservation terms dialog from the preorder fragment and hands back a Disposable that
 * closes it, so a subscription chain can control the dialog's lifetime.
 */
package preorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import app.ui.helpers.setTargetFragment
import app.ui.helpers.showIn
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class TermsDialogHelper(
    private val preorderFragment: Fragment
) {
    /**
     * The !! throws if the fragment is not attached to a FragmentManager, so call this only while
     * attached.
     */
    private val fragmentManager: FragmentManager
        get() = preorderFragment.getFragmentManager()!!

    private val termsAndConditionsTitle: String
        get() = preorderFragment.getString(R.string.reservation_terms_and_conditions)

    /**
     * The dialog opens right away rather than on subscribe, and disposing the returned handle
     * dismisses it.
     */
    fun showTermsDialogUntilDismissed(): Disposable {
        val fragment =
            TermsAndConditionsFragment.newInstance(
                flgOnlyText = false,
                legalText = termsAndConditionsTitle
            ).setTargetFragment(preorderFragment).showIn(fragmentManager)

        return Disposables.fromAction {
            fragment.dismiss()
        }
    }
}
