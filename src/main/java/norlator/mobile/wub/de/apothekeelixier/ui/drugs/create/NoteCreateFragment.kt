/*
 * Collects a note in a form and turns it into an Item through NoteItemViewModel. Title edits go to
 * the view model for validation, and the save button sends all three texts. LiveData from the view
 * model drives the title error, the enabled state of save, haptics and an optional rating prompt.
 * It also hands the finished note to the callback and then closes the screen. The arguments from
 * newInstance decide which inputs show and whether rating may prompt.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.create

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.di.ActivityViewModelFactory
import app.item.NoteItemViewModel
import app.ui.ext.optionalFromArguments as argumentProperty
import app.ui.ext.putArguments
import app.update.UpdateChecker.UpdatePromptChoice
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate as performHapticFeedback
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import rating.ConsentDialogLauncher as AppRateFragment
import javax.inject.Inject

/**
 * Creates a free-text note item (title, for whom, comment) and hands it to its [Callback].
 */
class NoteCreateFragment : TabletDialogFragment(R.layout.dialog_note_create) {

    /**
     * Receives the created note; findCallback locates it.
     */
    interface Callback {
        fun onNoteCreated(note: Item)
    }

    /**
     * Which inputs the note offers: all of them or only its title.
     */
    enum class VisibleInputFields {
        All,
        /**
         * TitleOnly hides the for-whom and comment inputs.
         */
        TitleOnly
    }

    /**
     * Read from the fragment arguments under the keys that newInstance writes; the keys must
     * match.
     */
    private val visibleInputFields: VisibleInputFields by argumentProperty("KEY_VISIBLE_INPUT_FIELDS")
    private val allowRating: Boolean by argumentProperty("KEY_ALLOW_RATING")

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    /**
     * Set in onViewCreated; the listeners that use it are registered only after that.
     */
    private lateinit var viewModel: NoteItemViewModel

    /**
     * Looked up from the current view on each access, so they work only while the view exists.
     */
    private val titleInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.noteTitleInput)
    private val forWhoInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.noteForWhoInput)
    private val commentInput get() = requireView().findViewById<ExtendedInputLayout>(R.id.noteCommentInput)

    /**
     * Tries the target fragment, then the parent fragment, then the activity; when none is a
     * Callback, the note is not handed to anyone.
     */
    private fun findCallback(): Callback? {
        return (targetFragment as? Callback)
            ?: (parentFragment as? Callback)
            ?: (activity as? Callback)
    }

    /**
     * Passes each input's text, or null when the input has no text; building the Item is left to
     * the view model.
     */
    private fun saveNote() {
        viewModel.createNoteItem(
            titleInput.text?.toString(),
            forWhoInput.text?.toString(),
            commentInput.text?.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again for a new view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NoteItemViewModel::class.java).also { vm ->
            vm.noteItem.observe(viewLifecycleOwner) { item ->
                findCallback()?.onNoteCreated(item)
                // Closes the screen after the callback has received the note.
                dismiss()
            }
            // Shows the rating dialog only when the arguments allow it and the choice is not
            // Postponed.
            vm.ratingState.observe(viewLifecycleOwner) { choice ->
                if (allowRating && choice !is UpdatePromptChoice.Postponed) AppRateFragment.show(fragmentManager!!)
            }
            // An invalid title shows the error and disables saving; a valid one clears the error
            // and enables saving.
            vm.titleValid.observe(viewLifecycleOwner) { valid ->
                titleInput.error = if (valid) null else getString(R.string.save_photo_empty_name_msg)
                requireView().findViewById<AppCompatTextView>(R.id.noteSaveButton).isEnabled = valid
            }
            vm.hapticEvent.observe(viewLifecycleOwner) { view.performHapticFeedback() }
        }

        titleInput.hint = getString(R.string.note_create_title_hint)
        forWhoInput.hint = getString(R.string.note_create_for_who_hint)
        commentInput.hint = getString(R.string.note_create_comment_hint)
        // With TitleOnly, the for-whom and comment inputs are set to gone.
        val showAll = visibleInputFields == VisibleInputFields.All
        forWhoInput.setVisibleOrGone(showAll)
        commentInput.setVisibleOrGone(showAll)

        // Every title change is validated, and that validation enables the save button through
        // titleValid.
        titleInput.addAfterTextChangedListener { viewModel.validateNoteTitle(it) }
        requireView().findViewById<AppCompatTextView>(R.id.noteSaveButton).setOnClickListener { saveNote() }
        // Save starts disabled until a validation reports a valid title.
        requireView().findViewById<AppCompatTextView>(R.id.noteSaveButton).isEnabled = false
        // The toolbar may be absent from the layout; its navigation button closes the screen
        // without saving.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { dismiss() }
        // Lets the back key and touches outside the dialog dismiss it.
        setCancelable(true)
    }

    companion object {
        /**
         * Both values are stored as arguments, so they are still there when the fragment is
         * recreated.
         */
        fun newInstance(visibleInputFields: VisibleInputFields, allowRating: Boolean): NoteCreateFragment =
            NoteCreateFragment().putArguments(
                "KEY_VISIBLE_INPUT_FIELDS" to visibleInputFields,
                "KEY_ALLOW_RATING" to allowRating
            )
    }
}
