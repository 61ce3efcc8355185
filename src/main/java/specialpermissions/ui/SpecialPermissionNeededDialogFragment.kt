/*
 * Dialog that explains a special boot permission requirement and lets the user accept it,
 * optionally remembering the choice, or cancel. The requirement arrives through fragment arguments
 * and is handed to a SpecialPermissionViewModel obtained from the injected factory. The fragment
 * then renders the view model's ConfirmState: Accepted starts the requirement's intent and
 * dismisses, Cancelled dismisses, and Error shows a toast. User clicks only call into the view
 * model, so every outcome flows back through that state.
 */
package specialpermissions.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper

import javax.inject.Inject

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

class SpecialPermissionNeededDialogFragment : BaseDialogFragment2(R.layout.fragment_special_permission_needed) {

    companion object {

        /**
         * Bundle key under which create stores the requirement and the requirement delegate reads
         * it back.
         */
        private const val ARGS_REQUIREMENT =
            "SpecialPermissionNeededDialogFragment::REQUIREMENT"

        fun create(requirement: SpecialBootPermissionRequirement): SpecialPermissionNeededDialogFragment {
            return SpecialPermissionNeededDialogFragment().putArguments(
                ARGS_REQUIREMENT to requirement
            )
        }

        fun newInstance(requirement: SpecialBootPermissionRequirement): SpecialPermissionNeededDialogFragment =
            create(requirement)
    }

    @Inject lateinit var viewmodelfactory: ViewModelProvider.Factory

    private val requirement: SpecialBootPermissionRequirement by optionalFragmentArgument(
        ARGS_REQUIREMENT
    )

    private lateinit var viewModel: SpecialPermissionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            ViewModelProviders
                .of(this, viewmodelfactory)
                .get(SpecialPermissionViewModel::class.java)
        // Must run before any click reaches the view model, because its lateinit neededRequirement
        // is read when a confirmation completes.
        viewModel.neededRequirement = requirement


        viewModel.state.observe(viewLifecycleOwner) { state ->
            textView_accept.isEnabled = state !is SpecialPermissionViewModel.ConfirmState.Loading
            when (state) {
                is SpecialPermissionViewModel.ConfirmState.Accepted -> launchAndDismiss(state)
                is SpecialPermissionViewModel.ConfirmState.Cancelled -> dismiss()
                is SpecialPermissionViewModel.ConfirmState.Error -> ToastHelper.makeToastFromResource(requireContext(),
                    R.string.special_requirement_error, Toast.LENGTH_LONG)
                is SpecialPermissionViewModel.ConfirmState.Loading -> Unit
            }
        }

        // The toolbar, whose navigation button cancels, is shown only when the fragment is
        // displayed as a dialog.
        uiSpecialPermissionToolbar.setVisibleOrGone(getShowsDialog())
        uiSpecialPermissionToolbar.setNavigationOnClickListener { viewModel.cancel() }

        // The checkbox value decides whether the view model persists the choice through its
        // acceptor before reporting acceptance.
        textView_accept.setOnClickListener { viewModel.confirmed(checkBox_remember.isChecked) }

        themer.themeButton(textView_accept)
        themer.tintCompoundButtons(checkBox_remember)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun launchAndDismiss(state: SpecialPermissionViewModel.ConfirmState.Accepted) {
        // The intent comes from the accepted ManufacturerPermissionComponent and is launched from
        // the host activity before the dialog closes.
        requireActivity().startActivity(state.requirement.intent)
        dismiss()
    }
}

/**
 * These properties look the views up again on each access through requireView, so they work only
 * while the fragment has a view.
 */
private val SpecialPermissionNeededDialogFragment.uiSpecialPermissionToolbar get() = requireView().findViewById<Toolbar>(R.id.uiSpecialPermissionToolbar)
private val SpecialPermissionNeededDialogFragment.textView_accept get() = requireView().findViewById<AppCompatTextView>(R.id.textView_accept)
private val SpecialPermissionNeededDialogFragment.checkBox_remember get() = requireView().findViewById<AppCompatCheckBox>(R.id.checkBox_remember)
