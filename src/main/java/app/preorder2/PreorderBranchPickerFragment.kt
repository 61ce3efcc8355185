/*
 * Bottom sheet that lists pharmacy branches for one cart and records the branch the user picks.
 * Dagger fills the fields in onAttach, and the adapter it injects is already wired to
 * branchPickedListener. onCreateView inflates the layout. onViewCreated attaches the adapter, gets
 * the view model, subscribes to its branches, loading flag and picked event, and then starts
 * loading. A pick calls branchSelected on the view model with this sheet's cart id, and the picked
 * event then dismisses the sheet. On tablets a fixed-width dialog replaces the default one.
 */
package app.preorder2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import javax.inject.Inject

class PreorderBranchPickerFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var listAdapter: TypedViewHolderAdapter<PreorderBranches.PreorderBranch>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: BranchSelectionViewModel

    /**
     * Reads the value that newInstance stores under ArgCartId in the fragment arguments.
     */
    private val cartId by optionalFragmentArgument<Long>(ArgCartId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(ViewIds.branchList).adapter = listAdapter

        // The view model comes from the injected factory and is scoped to this fragment. Its
        // observers are attached in onViewModelReady before loadBranches runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BranchSelectionViewModel::class.java)
            .also(::onViewModelReady)

        viewModel.loadBranches()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tablets get a SelectorDialog with a fixed width. Other devices keep the standard bottom
        // sheet dialog.
        return if (deviceType.isTablet) SelectorDialog(requireContext(), theme)
        else super.onCreateDialog(savedInstanceState)
    }

    /**
     * viewModel is only read when the lambda runs, so this must not be called before onViewCreated
     * has assigned it. The trailing Unit makes the lambda's type (PreorderBranch) -> Unit,
     * whatever branchSelected returns.
     */
    val branchPickedListener = { branch: PreorderBranches.PreorderBranch ->
        viewModel.branchSelected(cartId, branch)
        Unit
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops getting updates once this
     * fragment's view is destroyed.
     */
    private fun onViewModelReady(model: BranchSelectionViewModel) {
        model.branches.observe(viewLifecycleOwner) { listAdapter.setItems(it) }
        model.loading.observe(viewLifecycleOwner) { requireView().findViewById<LoadingLayout>(ViewIds.branchLoading).setLoadingVisible(it) }
        // The emitted value is ignored. Any picked event closes the sheet.
        model.branchPicked.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to finish here because onCreateDialog reads deviceType and onViewCreated
        // reads listAdapter and viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preorder_branches, container, false)
    }

    companion object {

        const val ArgCartId = "PreorderBranchPickerFragment.CartId"

        @JvmStatic
        fun newInstance(cartId: Long) = PreorderBranchPickerFragment().apply {
            arguments = Bundle().apply {
                putLong(ArgCartId, cartId)
            }
        }
    }
}

/**
 * Bottom sheet dialog for tablets that sets its window width from a dimension resource while
 * keeping the full height.
 */
private class SelectorDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set after super.onCreate. If the window is null, the size is left
        // unchanged.
        window?.setLayout(
            context.resources.getDimensionPixelSize(R.dimen.preorder_branch_selector_dialog_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
