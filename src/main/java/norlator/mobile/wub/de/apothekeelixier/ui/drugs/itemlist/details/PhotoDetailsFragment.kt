/*
 * Shows one item's photo and its note (title, for whom, comments), lets the user edit the note and
 * the photo type, and hands saving, reminder and cart actions to a PhotoNoteViewModel built from
 * the injected factory. onViewCreated first subscribes to the view model's LiveData events, then
 * loads the item from the arguments into the views, then attaches click and text listeners. After
 * that, each text edit sends the current note back to the view model, which answers with validity
 * and save events. The view getters at the end of the file call requireView(), so they work only
 * while the view exists. Inside DrugDetailsActivity the toolbar gets a close action and a
 * completed save finishes the activity.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.drugitem.BaseLayoutFragment
import app.drugitem.PhotoNoteViewModel

import app.ui.ext.optionalFromArguments as fragmentArgumentDelegate
import app.ui.ext.putArguments
import app.update.UpdateChecker

import com.squareup.picasso.Picasso

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import app.ui.helpers.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.WubCollapsingToolbar

import rating.ConsentDialogLauncher

import java.io.File

import javax.inject.Inject

import photoview.PhotoViewFragment

class PhotoDetailsFragment : BaseLayoutFragment(R.layout.fragment_photo_details), PhotoOptionDialog.Callback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PhotoNoteViewModel

    /**
     * Item passed in by newInstance under "KEY_ITEM"; currentItem reads it through this delegate
     * on every access.
     */
    private val itemDetails by fragmentArgumentDelegate<ItemDetailsView>("KEY_ITEM")

    /**
     * Evaluated once, on first read: true only if the host context is DrugDetailsActivity. It
     * controls the toolbar navigation and whether a save finishes the activity.
     */
    private val isDrugDetails by lazy { context is DrugDetailsActivity }

    /**
     * Photo currently shown in the preview, set by showPhoto. When the item has no photo it is the
     * shared emptyPhoto from the companion.
     */
    private var photo: Photo = emptyPhoto

    private val currentItem: Item
        get() = itemDetails.item

    /**
     * Reading builds a NoteContent from the three inputs, with an empty string for null text.
     * Writing fills those inputs and the two confirmation labels from the given note.
     */
    private var details: NoteContent
        get() = NoteContent(
            photo_details_title_textinput.text?.toString() ?: "",
            photo_details_for_who_textinput.text?.toString() ?: "",
            photo_details_notes_textinput.text?.toString() ?: ""
        )
        set(value) {
            photo_details_title_textinput.text = value.title
            photo_details_for_who_textinput.text = value.forWho
            photo_details_notes_textinput.text = value.comments
            photo_details_confirm_noteinfo_for.setText(value.forWho)
            photo_details_confirm_noteinfo_time.setText(value.title)
        }

    /**
     * The setter updates the type label before storing the value, so the label and the field
     * always match. The when covers both PhotoType values.
     */
    private var photoType: Photo.PhotoType = defaultPhotoType
        set(value) {
            photo_details_type.text = getString(
                when (value) {
                    Photo.PhotoType.PACKAGE -> R.string.photo_type_package
                    Photo.PhotoType.PRESCRIPTION -> R.string.photo_type_prescription
                }
            )
            field = value
        }

    override fun onResume() {
        super.onResume()
        setUpViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through the injected factory; the instance is stored in the
        // lateinit field once the observers are registered.
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoNoteViewModel::class.java)

        with(viewModel) {
            // After a save: disable the save button, notify the host, reload the inputs from the
            // item's freetext, and close when inside DrugDetailsActivity.
            getSavedEvent().observe(viewLifecycleOwner) {
                photo_details_save?.isEnabled = false
                callback?.onPhotoItemUpdated(currentItem)
                details = NoteContent.parse(currentItem.freetext)
                closeIfDrugDetails()
            }
            getTitleValid().observe(viewLifecycleOwner) { validTitle ->
                photo_details_title_textinput.error = if (validTitle) {
                    null
                } else {
                    getString(R.string.save_photo_empty_name_msg)
                }
            }
            // A valid note enables the save button and hides the confirm FAB; an invalid note does
            // the reverse. Either view may be missing from the layout, hence the safe calls.
            getNoteValid().observe(viewLifecycleOwner) { validNote ->
                photo_details_save?.isEnabled = validNote
                photo_details_confirm_save_fab?.let { fab ->
                    setVisibleOrGone(fab, !validNote)
                }
            }
            // Accepted opens the consent dialog, Dismissed sets activity result code 9, and any
            // other choice is ignored.
            getRatingRequest().observe(viewLifecycleOwner) { choice ->
                if (choice is UpdateChecker.UpdatePromptChoice.Accepted) {
                    ConsentDialogLauncher.show(fragmentManager!!)
                } else if (choice is UpdateChecker.UpdatePromptChoice.Dismissed) {
                    activity?.setResult(9)
                }
            }
            getAddedToCartEvent().observe(viewLifecycleOwner) {
                MainActivity.start(requireContext(), getString(AppNavigation.PREORDER.intentNavigationUri))
            }
            getReminderVisible().observe(viewLifecycleOwner) { visible ->
                setVisibleOrGone(photo_action_add_reminder, visible)
            }
            getPendingReminderSavedEvent().observe(viewLifecycleOwner) {
                MainActivity.start(requireContext(), getString(AppNavigation.REMINDERS.intentNavigationUri))
            }
            getInvalidNoteEvent().observe(viewLifecycleOwner, ViewVisibilityAction(view))
        }
        this.viewModel = viewModel
        with(photo_details_toolbar) {
            // Outside DrugDetailsActivity the navigation icon is removed; inside it, the icon
            // finishes the activity.
            if (!isDrugDetails) {
                navigationIcon = null
            } else {
                setNavigationOnClickListener { onCloseClick() }
            }
        }
        photo_details_photo_preview.setOnClickListener { onPhotoPreviewClick() }
        photo_action_add_reminder.setOnClickListener { onBookmarkClick() }
        // filterNotNull lets the layout provide either the button or the icon; whichever one
        // exists calls onRemoveClick.
        arrayOf(photo_details_remove_button, photo_details_remove_icon).filterNotNull().forEach { view ->
            view.setOnClickListener { onRemoveClick() }
        }
        photo_details_save?.setOnClickListener { onSaveClick() }

        bindItem(currentItem)

        val style = themer
        with(style) {
            applyStyle(photo_details_save, photo_details_remove_button)
            applyCollapsingStyle(photo_details_collapsing)
        }

        photo_details_type_container?.setOnClickListener { onPhotoTypeClick() }
        photo_details_confirm_save_fab?.setOnClickListener { onConfirmClick() }

        // These listeners are attached after bindItem, so filling the inputs above does not send a
        // save to the view model. Each edit then sends the whole note plus the current photo type.
        arrayOf(
            photo_details_title_textinput,
            photo_details_for_who_textinput,
            photo_details_notes_textinput
        ).forEach { input ->
            input.addAfterTextChangedListener {
                this.viewModel.saveNoteContent(currentItem, details, photoType)
            }
        }
    }

    private fun closeIfDrugDetails() {
        if (isDrugDetails) {
            activity?.finish()
        }
    }

    /**
     * Looked up on every access, in this order: parent fragment, then target fragment, then
     * activity. The result is null if none of them implements Callback.
     */
    private val callback: Callback?
        get() {
            return (parentFragment as? Callback)
                ?: (targetFragment as? Callback)
                ?: (activity as? Callback)
        }

    private fun savePhoto() {
        viewModel.savePhoto(
            item = currentItem,
            newPhoto = photoForSave,
            newFreeText = details.toTabSeparatedString()
        )
    }

    /**
     * Sets the selected type on the shown photo object itself and returns that same object.
     */
    private val photoForSave: Photo
        get() {
            return photo.apply { this.photoType = this@PhotoDetailsFragment.photoType }
        }

    private fun showPhoto(photo: Photo) {
        this.photo = photo

        // Loads from the local file path, fitted to the view and center-cropped, with a gray
        // placeholder shown while loading.
        Picasso.get()
            .load(Uri.fromFile(File(photo.fullPath)))
            .fit()
            .centerCrop()
            .placeholder(R.drawable.ic_gray_filler_80)
            .into(photo_details_picture)
    }

    private fun onCloseClick() {
        activity?.finish()
    }

    /**
     * Opens the full-screen viewer only when the item has a photo with a path; otherwise the click
     * does nothing.
     */
    private fun onPhotoPreviewClick() {
        currentItem.photo?.fullPath?.let { photoPath ->
            PhotoViewFragment.newInstance(Uri.fromFile(File(photoPath))).show(fragmentManager!!, null)
        }
    }

    private fun onBookmarkClick() {
        viewModel.addItemToPendingReminder(currentItem)
    }

    private fun onRemoveClick() {
        viewModel.addItemToCurrentCart(currentItem)
    }

    private fun onSaveClick() {
        savePhoto()
    }

    /**
     * Order matters: showPhoto sets the photo field first, so photoType comes from the item's
     * photo, or from emptyPhoto when there is none.
     */
    private fun bindItem(item: Item) {
        showPhoto(item.photo ?: emptyPhoto)
        photoType = photo.photoType
        details = NoteContent.parse(item.freetext)
    }

    /**
     * Called from onResume, so reminder visibility is checked again each time the fragment
     * resumes.
     */
    override fun setUpViews() {
        viewModel.checkItemHasReminder(currentItem)
    }

    /**
     * Dialog result: the photoType setter updates the label, then the note is saved with the new
     * type.
     */
    override fun onPhotoOptionSelected(photoType: Photo.PhotoType) {
        this.photoType = photoType
        viewModel.saveNoteContent(currentItem, details, this.photoType)
    }

    override fun onCanceled() { }

    /**
     * Uses the child fragment manager; this fragment implements PhotoOptionDialog.Callback to
     * receive the choice or the cancel.
     */
    private fun onPhotoTypeClick() {
        PhotoOptionDialog.newInstance(photoType, childFragmentManager)
    }

    /**
     * Sends the same data as a text edit, but through the view model's haptic variant.
     */
    private fun onConfirmClick() {
        viewModel.saveNoteContentWithHaptic(currentItem, details, photoType)
    }

    /**
     * Implemented by a host that wants to know when a save has completed; the callback property
     * defines the lookup order.
     */
    interface Callback {
        fun onPhotoItemUpdated(item: Item)
    }

    companion object {
        private val emptyPhoto = Photo()
        private val defaultPhotoType = Photo.PhotoType.PACKAGE

        /**
         * Stores the item under the same key that itemDetails reads back.
         */
        fun newInstance(item: ItemDetailsView) = PhotoDetailsFragment().putArguments(
            "KEY_ITEM" to item
        )
    }
}

/**
 * Each getter calls findViewById on requireView() afresh, so calling it before onViewCreated or
 * after the view is destroyed throws IllegalStateException.
 */
private val PhotoDetailsFragment.photo_details_title_textinput get() = requireView().findViewById<ExtendedInputLayout>(R.id.photo_details_title_textinput)
private val PhotoDetailsFragment.photo_details_for_who_textinput get() = requireView().findViewById<ExtendedInputLayout>(R.id.photo_details_for_who_textinput)
private val PhotoDetailsFragment.photo_details_notes_textinput get() = requireView().findViewById<ExtendedInputLayout>(R.id.photo_details_notes_textinput)
private val PhotoDetailsFragment.photo_details_confirm_noteinfo_for get() = requireView().findViewById<TextView>(R.id.photo_details_confirm_noteinfo_for)
private val PhotoDetailsFragment.photo_details_confirm_noteinfo_time get() = requireView().findViewById<TextView>(R.id.photo_details_confirm_noteinfo_time)
private val PhotoDetailsFragment.photo_details_type get() = requireView().findViewById<TextView>(R.id.photo_details_type)
private val PhotoDetailsFragment.photo_details_save get() = requireView().findViewById<AppCompatTextView>(R.id.photo_details_save)
private val PhotoDetailsFragment.photo_details_confirm_save_fab get() = requireView().findViewById<FloatingActionButton>(R.id.photo_details_confirm_save_fab)
private val PhotoDetailsFragment.photo_action_add_reminder get() = requireView().findViewById<AppCompatTextView>(R.id.photo_action_add_reminder)
private val PhotoDetailsFragment.photo_details_toolbar get() = requireView().findViewById<Toolbar>(R.id.photo_details_toolbar)
private val PhotoDetailsFragment.photo_details_photo_preview get() = requireView().findViewById<FrameLayout>(R.id.photo_details_photo_preview)
private val PhotoDetailsFragment.photo_details_remove_button get() = requireView().findViewById<AppCompatTextView>(R.id.photo_details_remove_button)
private val PhotoDetailsFragment.photo_details_remove_icon get() = requireView().findViewById<ImageView>(R.id.photo_details_remove_icon)
private val PhotoDetailsFragment.photo_details_collapsing get() = requireView().findViewById<WubCollapsingToolbar>(R.id.photo_details_collapsing)
private val PhotoDetailsFragment.photo_details_type_container get() = requireView().findViewById<LinearLayout>(R.id.photo_details_type_container)
private val PhotoDetailsFragment.photo_details_picture get() = requireView().findViewById<ImageView>(R.id.photo_details_picture)
