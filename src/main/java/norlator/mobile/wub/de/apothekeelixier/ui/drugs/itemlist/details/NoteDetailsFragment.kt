/*
 * Shows an item's note as three editable fields and saves it back through ItemNoteViewModel. In
 * onViewCreated the fragment gets the view model from the injected factory, observes its events,
 * passes it the item, sets up the toolbar and click listeners, fills the fields from
 * item.freetext, and reports every text change to the view model. Saving writes the fields as one
 * tab-separated string. A finish event disables saving, notifies a Callback, refills the fields
 * and closes the activity when hosted by DrugDetailsActivity. onStart relies on the view model
 * that onViewCreated assigns.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.balysv.materialmenu.MaterialMenuDrawable
import app.drugitem.BaseLayoutFragment
import app.drugitem.ItemNoteViewModel
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.update.UpdateChecker
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate as hideView
import norlator.mobile.wub.de.apothekeelixier.ui.commons.isVisible
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import rating.ConsentDialogLauncher
import javax.inject.Inject

/**
 * Displays an [Item]'s [NoteContent].
 * Since it may not be easy to parse the raw [Item.freetext] field into text fields such as title or comments, this
 * class offers a way to modify the drug's text by providing dedicated input fields.
 * Can also open the reminders screen to create a reminder for this note or add the note's drug item to the
 * current reservation.
 */
class NoteDetailsFragment : BaseLayoutFragment(R.layout.fragment_note_details) {
    /**Implemented by the parent or target fragment or by the hosting activity.*/
    fun interface Callback {
        /**
         * Called from the finishEvent observer after a save completes, with the fragment's current
         * item.
         */
        fun onNoteUpdated(item: Item)
    }

    /**
     * Factory to create an instance of [NoteDetailsFragment].
     *
     * @param item The item to display views for.
     */
    companion object Factory {
        /**
         * Stores the item under "KEY_ITEM", the same key that detailsView reads, so the two keys
         * must stay equal.
         */
        operator fun invoke(item: ItemDetailsView): NoteDetailsFragment {
            return NoteDetailsFragment().putArguments("KEY_ITEM" to item)
        }
    }

    private val detailsView: ItemDetailsView by optionalFragmentArgument("KEY_ITEM")
    /**
     * Assigned in onViewCreated. setUpViews reads it from onStart, which runs after onViewCreated.
     */
    private lateinit var viewModel: ItemNoteViewModel
    /**
     * Must be injected before onViewCreated runs, or reading this lateinit property there throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Evaluated once, on first use. It selects the standalone behaviour: an X back button, a
     * hidden reservation menu entry, and closing the activity after a save.
     */
    private val isDrugDetails by lazy { getContext() is DrugDetailsActivity }
    /**
     * A getter, so each access reads detailsView.item again.
     */
    private val item get() = detailsView.item

    private fun onSaveButtonClick(ignored: View) {
        saveNote()
    }

    /**
     * The overlay is visible only while editValidity is false, so tapping it submits the current
     * inputs instead of saving.
     */
    private fun onNoteOverlayClick(ignored: View) {
        viewModel.onNoteSubmitted(readNoteInputs())
    }

    private fun onBackClick(ignored: View) {
        activity?.finish()
    }

    private fun onReservationClick(ignored: View) {
        viewModel.addItemToCurrentCart(item)
    }

    /**
     * Returns true for the two handled menu ids and false for any other id, so the toolbar treats
     * those as unhandled.
     */
    private fun onMenuItemSelected(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.add_to_reminder -> {
                viewModel.addItemToPendingReminder(item)
                return true
            }
            R.id.add_to_reservation -> {
                viewModel.addItemToCurrentCart(item)
                return true
            }
        }
        return false
    }

    private fun saveNote() {
        // when a title is expected, but a blank one is given
        if (readNoteInputs().toTabSeparatedString().isBlank() && requireView().findViewById<ExtendedInputLayout>(ViewIds.input_1).isVisible()) {
            return
        }

        // Reads the inputs again instead of reusing the value from the check above.
        viewModel.saveNote(item, readNoteInputs().toTabSeparatedString())
    }

    /**
     * Uses the same field order as readNoteInputs: input_1 is the title, input_2 is forWho and
     * input_3 is the comments. Changing one mapping without the other mixes up the fields.
     */
    private fun fillInputs(value: NoteContent) {
        requireView().run {
            findViewById<ExtendedInputLayout>(ViewIds.input_1).text = value.title
            findViewById<ExtendedInputLayout>(ViewIds.input_2).text = value.forWho
            findViewById<ExtendedInputLayout>(ViewIds.input_3).text = value.comments
        }
    }

    private fun finishIfStandalone() {
        if (isDrugDetails) {
            activity?.finish()
        }
    }

    private fun findCallback(): Callback? {
        // Tries the target fragment first, then the parent fragment, then the activity; the first
        // that implements Callback wins. If none does, it returns null and the notification is
        // skipped.
        return getTargetFragment() as? Callback ?: getParentFragment() as? Callback ?: activity as? Callback
    }

    private fun readNoteInputs(): NoteContent {
        // A null field text becomes an empty string, so NoteContent always receives three strings.
        return requireView().run {
            NoteContent(
                    findViewById<ExtendedInputLayout>(ViewIds.input_1).text?.toString().orEmpty(),
                    findViewById<ExtendedInputLayout>(ViewIds.input_2).text?.toString().orEmpty(),
                    findViewById<ExtendedInputLayout>(ViewIds.input_3).text?.toString().orEmpty(),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        setUpViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemNoteViewModel::class.java)
        viewModel.run {
            // Runs in this order: save is disabled, the host is notified, the fields are refilled
            // from item.freetext, and the activity may close.
            finishEvent.observe(viewLifecycleOwner) {
                view.findViewById<AppCompatTextView>(ViewIds.saveButton)?.isEnabled = false
                findCallback()?.onNoteUpdated(item)
                fillInputs(NoteContent(item.freetext))
                finishIfStandalone()
            }
            editValidity.observe(viewLifecycleOwner) {
                // Save is enabled exactly when the edit is valid, and the confirm overlay shows
                // exactly when it is not.
                view.findViewById<AppCompatTextView>(ViewIds.saveButton)?.isEnabled = it
                view.findViewById<FrameLayout>(ViewIds.uiConfirmNoteOverlay).setVisibleOrGone(!it)
            }
            hapticEvent.observe(viewLifecycleOwner) {
                view.hideView()
            }
            ratingEvent.observe(viewLifecycleOwner) {
                // Accepted shows the consent dialog and Dismissed sets activity result 9. Every
                // other choice is ignored.
                when (it) {
                    is UpdateChecker.UpdatePromptChoice.Accepted -> {
                        ConsentDialogLauncher.show(getFragmentManager()!!)
                    }
                    is UpdateChecker.UpdatePromptChoice.Dismissed -> {
                        activity?.setResult(9)
                    }
                    else -> {
                        // ignored
                    }
                }
            }
            // After the item is added to the cart, MainActivity opens at the preorder destination.
            getAddedToCartEvent().observe(viewLifecycleOwner) {
                MainActivity.open(requireContext(), getString(AppNavigation.PREORDER.intentNavigationUri))
            }
            getReminderVisible().observe(viewLifecycleOwner) {
                view.findViewById<Toolbar>(ViewIds.toolbar).menu.findItem(R.id.add_to_reminder).isVisible = it
            }
            // After a pending reminder is saved, MainActivity opens at the reminders destination.
            getPendingReminderSavedEvent().observe(viewLifecycleOwner) {
                MainActivity.open(requireContext(), getString(AppNavigation.REMINDERS.intentNavigationUri))
            }
            titleValidity.observe(viewLifecycleOwner) {
                // The title error is cleared when the title is valid and set to the empty-name
                // message otherwise.
                view.findViewById<ExtendedInputLayout>(ViewIds.input_1).error = if (it) null else getString(R.string.save_photo_empty_name_msg)
            }

            // Set after all observers are registered, so events caused by selecting the item are
            // observed.
            selectedItem.value = item
        }
        viewModel.run {
            view.findViewById<Toolbar>(ViewIds.toolbar).run {
                inflateMenu(R.menu.note_details)

                // Outside DrugDetailsActivity the navigation icon is removed. Inside it, the
                // reservation menu entry is hidden and an X icon closes the activity.
                if (isDrugDetails.not()) {
                    navigationIcon = null
                } else {
                    menu.findItem(R.id.add_to_reservation).isVisible = false

                    val color = ContextCompat.getColor(requireContext(), R.color.widget_primary)
                    val backButton = MaterialMenuDrawable(activity, color, MaterialMenuDrawable.Stroke.THIN)
                    backButton.setIconState(MaterialMenuDrawable.IconState.X)
                    navigationIcon = backButton
                    setNavigationOnClickListener(::onBackClick)
                }
                setOnMenuItemClickListener(::onMenuItemSelected)
            }
            view.findViewById<AppCompatTextView>(ViewIds.addToReservationButton)?.setOnClickListener(::onReservationClick)
            view.findViewById<AppCompatTextView>(ViewIds.saveButton)?.setOnClickListener(::onSaveButtonClick)
            view.findViewById<FrameLayout>(ViewIds.uiConfirmNoteOverlay)?.setOnClickListener(::onNoteOverlayClick)

            // The title field is hidden for DRUG items. saveNote checks this visibility.
            view.findViewById<ExtendedInputLayout>(ViewIds.input_1).setVisibleOrGone(item.itemType != Item.ItemType.DRUG)
            fillInputs(NoteContent(item.freetext))

            listOf(
                    view.findViewById<ExtendedInputLayout>(ViewIds.input_1),
                    view.findViewById(ViewIds.input_2),
                    view.findViewById(ViewIds.input_3),
            ).forEach {
                // Every text change in any of the three fields sends all three current values to
                // onNoteChanged.
                it.addAfterTextChangedListener {
                    viewModel.onNoteChanged(readNoteInputs())
                }
            }

            // Theming runs after inflateMenu so the menu items exist when applyMenu styles them.
            themer().applyToolbars(view.findViewById(ViewIds.toolbar))
            themer().applyMenu(view.findViewById<Toolbar>(ViewIds.toolbar).menu)
            themer().applyTextViews(
                    view.findViewById(ViewIds.saveButton),
                    view.findViewById(ViewIds.addToReservationButton),
            )
        }
    }

    override fun setUpViews() {
        // Runs on every onStart, so the reminder check repeats whenever the fragment becomes
        // visible again.
        viewModel.checkItemHasReminder(item)
    }
}
