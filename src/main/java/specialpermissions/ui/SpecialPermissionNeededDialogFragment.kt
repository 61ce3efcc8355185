package specialpermissions.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.y_2

import app.ui.ext.optionalFragmentArgument
import app.ui.ext.putArguments

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_special_permission_needed.*

class SpecialPermissionNeededDialogFragment : BaseDialogFragment2(R.layout.fragment_special_permission_needed) {

    companion object {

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
            y_2
                .a(this, viewmodelfactory)
                .a(SpecialPermissionViewModel::class.java)
        viewModel.neededRequirement = requirement


        viewModel.state.h(viewLifecycleOwner) { state ->
            textView_accept.isEnabled = state !is SpecialPermissionViewModel.ConfirmState.Loading
            when (state) {
                is SpecialPermissionViewModel.ConfirmState.Accepted -> launchAndDismiss(state)
                is SpecialPermissionViewModel.ConfirmState.Cancelled -> dismiss()
                is SpecialPermissionViewModel.ConfirmState.Error -> ToastHelper.makeToastFromResource(requireContext(),
                    R.string.special_requirement_error, Toast.LENGTH_LONG)
            }
        }

        uiSpecialPermissionToolbar.setVisibleOrGone(X1())
        uiSpecialPermissionToolbar.setNavigationOnClickListener { viewModel.cancel() }

        textView_accept.setOnClickListener { viewModel.confirmed(checkBox_remember.isChecked) }

        textField_accept.styleButton(textView_accept)
        textField_accept.styleCheckBox(checkBox_remember)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun launchAndDismiss(state: SpecialPermissionViewModel.ConfirmState.Accepted) {
        q1().startActivity(state.requirement.intent)
        dismiss()
    }
}
