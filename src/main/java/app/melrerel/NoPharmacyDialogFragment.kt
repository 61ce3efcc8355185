/*
 * Shows the no-pharmacy layout and sends the user to pharmacy search when its button is tapped.
 * The injected presenter's open() does the navigation; the fragment itself holds no state.
 * Launcher.show uses the class name as the fragment tag and skips showing when a fragment with
 * that tag already exists, so repeated calls do not stack copies. The dialog window gets a
 * transparent background and no title, leaving only the inflated layout visible.
 */
package app.melrerel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.removeTitle
import app.pharmacysearch.NoSubscriptionPresenter
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import javax.inject.Inject

class NoPharmacyDialogFragment : BaseDialogFragment(R.layout.dialog_no_pharmacy) {

    /**
     * Injected, so it must be set before the button can be tapped, since the click handler reads
     * it.
     */
    @Inject lateinit var pharmacySearchSreen: NoSubscriptionPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setShowsDialog(false)
        // The tapped view is passed on but not used; every tap just calls open() on the presenter.
        requireView().findViewById<TextView>(ViewIds.searchPharmacyButton).setOnClickListener { onCloseClicked(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // dialog may be null here, in which case the safe calls skip setting the background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onCloseClicked(view: View) {
        pharmacySearchSreen.open()
    }

    companion object Launcher {

        fun show(fm: FragmentManager) {
            // The class name serves as the tag both for this lookup and for show, which is what
            // makes a second call a no-op.
            if (fm.findFragmentByTag(NoPharmacyDialogFragment::class.java.name) == null) {
                NoPharmacyDialogFragment().show(
                    fm,
                    NoPharmacyDialogFragment::class.java.name
                )
            }
        }
    }
}
