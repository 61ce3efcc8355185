/*
 * Shows a help dialog built from the fragment_insurance_number_help layout. The window has no
 * title, the dialog_rect background and a close button that dismisses the dialog.
 */
package reservation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment

class InsuranceNumberHelpDialog : BaseDialogFragment(R.layout.fragment_insurance_number_help) {

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the rounded background is applied again each time the
        // dialog becomes visible.
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_rect))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.closeButton).setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).removeTitle()
}
