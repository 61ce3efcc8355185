/*
 * Shows the items passed in its arguments as a full-screen dialog list with one checkbox per row,
 * and keeps the selection in a view model. Checkbox changes call addItem or removeItem, the save
 * button calls addItems, and the view model's addedEvent closes the dialog and opens the planner.
 * The view model also drives the list contents, the save button's enabled state and the loading
 * overlay. The toolbar menu only sends a feedback email.
 */
package app.favourites

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.torvania.support.ContactIntents
import app.recyclerview.adapter.IdGeneratorFunction
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.title.ItemSubtitleProvider
import app.title.ItemTitleResolver
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import javax.inject.Inject

class GalleLinFragment : BaseDialogFragment(R.layout.fragment_med_plan) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var alsaRiaScreen: PlannerNavigator
    @Inject
    lateinit var subtitleExtractor: ItemSubtitleProvider
    @Inject
    lateinit var titleExtractor: ItemTitleResolver

    /**
     * Read lazily from the arguments under MED_PLAN_FRAGMENT_KEY, which newInstance fills.
     */
    val items: List<Item> by optionalFragmentArgument<List<Item>>(MED_PLAN_FRAGMENT_KEY)

    private lateinit var viewModel: AddToFavouritesViewModel

    /**
     * Row ids come from the item's _id, or from the generator's second argument when _id is null.
     */
    private val adapter: TypedViewHolderAdapter<Pair<Boolean, Item>> =
            TypedViewHolderAdapter.Builder2<Pair<Boolean, Item>>()
                    .setIdGenerator(IdGeneratorFunction { t, l -> t.second._id ?: l.toLong() })
                    .addViewHolderFactory(GalleLinItemDelegate(R.layout.li_med_plan, Pair::class.java, this))
                    .build()

    override fun onStart() {
        super.onStart()
        // Requires the dialog's window to exist by onStart. The dialog is stretched to full screen
        // and given a transparent background.
        val window = dialog?.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the selection survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddToFavouritesViewModel::class.java)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        // Save is enabled only while the view model reports allSelected as true.
        viewModel.allSelected.observe(viewLifecycleOwner) { all ->
            requireView().findViewById<AppCompatTextView>(ViewIds.saveButton).isEnabled = all
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            requireView().findViewById<LoadingLayout>(ViewIds.loadingLayout).setLoadingVisible(loading)
        }

        viewModel.addedEvent.observe(viewLifecycleOwner) {
            // Closes this dialog first, then opens the planner.
            dismiss()
            alsaRiaScreen.openPlanner()
        }

        // Seeds the view model with the argument items. The observers above render whatever it
        // publishes.
        viewModel.selectItems(items)

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        requireView().findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.med_plan_menu)
        // Any menu item sends the feedback email.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener(::onMenuItemClick)
        requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(::onNavigationClick)

        requireView().findViewById<AppCompatTextView>(ViewIds.saveButton).setOnClickListener(::onSaveClick)

        themer.themeToolbar(requireView().findViewById(ViewIds.toolbar))
        themer.themeTextButton(requireView().findViewById<AppCompatTextView>(ViewIds.saveButton))
    }

    private fun onNavigationClick(v: View) {
        dismiss()
    }

    private fun onSaveClick(v: View) {
        viewModel.addItems()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return removeTitle(super.onCreateDialog(savedInstanceState))
    }

    private fun sendFeedbackEmail(): Boolean {
        val to = getString(R.string.settings_feedback_address)
        ContactIntents.sendEmail(requireContext(), to, getString(R.string.med_plan_feedback_subject))

        // Returning true marks the menu click as handled.
        return true
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return sendFeedbackEmail()
    }

    class GalleLinItemDelegate(
            private val layout: Int,
            type: Class<*>,
            private val fragment: GalleLinFragment
    ): ViewHolderFactory<Pair<Boolean, Item>>(type as Class<Pair<Boolean, Item>>) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<Pair<Boolean, Item>> {
            return GalleLinItemViewHolder(layout, parent, fragment)
        }

        class GalleLinItemViewHolder(
                itemView: Int,
                parent: ViewGroup,
                private val fragment: GalleLinFragment
        ) : TypedViewHolder<Pair<Boolean, Item>>(itemView, parent) {

            override fun bind(data: Pair<Boolean, Item>) {
                val (checked, drug) = data
                // Tapping anywhere on the row toggles the checkbox, which then fires the checked
                // listener set below.
                itemView.setOnClickListener {
                    itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).run {
                        isChecked = !isChecked
                    }
                }

                itemView.findViewById<AppCompatTextView>(ViewIds.title).text = fragment.titleExtractor.itemTitle(drug)

                val subtitle = fragment.subtitleExtractor.getSubtitle(drug)
                itemView.findViewById<AppCompatTextView>(ViewIds.subtitle).text = subtitle

                itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).apply {
                    fragment.themer.tintCompoundButtons(this)
                    // The old listener is cleared before isChecked is set, so rebinding a recycled
                    // row does not call addItem or removeItem for the previous or current item.
                    // The listener is then reinstalled for this row's drug.
                    setOnCheckedChangeListener(null)
                    isChecked = checked
                    setOnCheckedChangeListener { button, isChecked ->
                        if (isChecked) {
                            // User toggles go straight to the view model. The new selection comes
                            // back through viewModel.items and resubmits the list.
                            fragment.viewModel.addItem(drug)
                        } else {
                            fragment.viewModel.removeItem(drug)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(items: List<Item>) = GalleLinFragment().putArguments(
                MED_PLAN_FRAGMENT_KEY to items
        )
    }
}

/**
 * Shared by newInstance and the items argument delegate, so both must use this one key.
 */
private const val MED_PLAN_FRAGMENT_KEY = "medplanfragment.items"
