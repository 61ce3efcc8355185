/*
 * Shows a captured photo in a dialog where the user names it, picks a package or prescription
 * type, and then saves it as an item or discards it. newInstance supplies two arguments: the
 * stored photo's file name and whether a rating prompt may appear. onViewCreated builds the view
 * model, subscribes the view to its live data and wires up the inputs. A created item goes to the
 * first Callback found, and then the dialog closes. Toolbar navigation and dialog cancellation
 * both ask the view model to delete the photo, and the chosen photoType lives only in a field that
 * starts as PACKAGE.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import app.di.ActivityViewModelFactory
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo.PhotoType
import norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.vibrate as performHapticFeedback
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.WubCollapsingToolbar
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.ToastHelper
import app.ui.ext.optionalFromArguments as argumentProperty
import app.ui.ext.putArguments
import app.item.PhotoItemViewModel
import java.io.File
import javax.inject.Inject
import photoview.PhotoViewFragment
import rating.ConsentDialogLauncher as AppRateFragment
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.update.UpdateChecker.UpdatePromptChoice

class PhotoCreateFragment : TabletDialogFragment(R.layout.dialog_photo_ready),
    PhotoOptionDialog.Callback {

    /**
     * Receives the created item. The host must be the target fragment, the parent fragment or the
     * activity for findCallback to reach it; otherwise the item is not delivered, yet the dialog
     * still dismisses.
     */
    interface Callback {
        fun onPhotoItemCreated(photoItem: Item)
    }

    /**
     * A file name rather than a full path: PhotoStorage.resolvePath turns it into a file for
     * display, while the view model receives it unchanged for validation, creation and deletion.
     */
    private val photoFile: String by argumentProperty("KEY_PHOTO_FILE")
    /**
     * Combined with each ratingState value to decide whether the rating dialog may be shown.
     */
    private val allowRating: Boolean by argumentProperty("KEY_ALLOW_RATING")

    /**
     * Must be injected before onViewCreated reads it to build the view model; otherwise the read
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit
    var viewModelFactory: ActivityViewModelFactory

    private var photoType = PhotoType.PACKAGE

    /**
     * Assigned at the start of onViewCreated; every method that uses it runs later, from listeners
     * or observers.
     */
    private lateinit var viewModel: PhotoItemViewModel

    /**
     * Asks the view model to delete the photo file and then closes. Reached from toolbar
     * navigation and from onCancel.
     */
    private fun cancelPhoto() {
        viewModel.deletePhoto(photoFile)
        dismiss()
    }

    /**
     * Reads all three text fields at click time and sends them with the current photoType. The
     * outcome is handled by the photoItem and createError observers, not here.
     */
    private fun savePhoto() {
        viewModel.createPhotoItem(
            photoFile,
            requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput).text.toString(),
            requireView().findViewById<ExtendedInputLayout>(ViewIds.secondTextInput).text.toString(),
            requireView().findViewById<ExtendedInputLayout>(ViewIds.thirdTextInput).text.toString(),
            photoType
        )
    }


    // Looks through both fragment candidates first, then the hosting activity
    private fun findCallback(): Callback? {
        return (getTargetFragment() as? Callback)
            ?: (getParentFragment() as? Callback)
            ?: (activity as? Callback)
    }

    /**
     * Called at the end of onViewCreated, so the default label replaces the title text and the
     * type text shows the field's current value, which is PACKAGE on a fresh instance.
     */
    private fun resetForm() {
        showPhotoType(photoType)
        requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput)
            .text = getString(R.string.default_photo_title_label)
    }

    companion object {
        /**
         * These keys must match the ones the photoFile and allowRating delegates read.
         */
        fun newInstance(
            photoFile: String,
            allowRating: Boolean
        ): PhotoCreateFragment = PhotoCreateFragment().putArguments(
            "KEY_PHOTO_FILE" to photoFile,
            "KEY_ALLOW_RATING" to allowRating
        )
    }

    private fun showSaveFailedToast() {
        activity?.let {
            ToastHelper.makeToastFromResource(it, R.string.save_photo_failed, 0).show()
        }
    }

    private fun showPhotoType(photoType: PhotoType) {
        // There is no else branch: used as an expression, this when must cover every PhotoType
        // value, so adding a value stops compilation here until it gets a label.
        val photoTypeTextRes = when (photoType) {
            PhotoType.PACKAGE -> R.string.photo_type_package
            PhotoType.PRESCRIPTION -> R.string.photo_type_prescription
        }

        requireView().findViewById<AppCompatTextView>(ViewIds.photoTypeText).setText(getString(photoTypeTextRes))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, and the observers use viewLifecycleOwner so
        // they stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoItemViewModel::class.java).also { vm ->
            vm.photoItem.observe(viewLifecycleOwner) { item ->
                findCallback()?.onPhotoItemCreated(item)
                // The dialog closes after handing over the item, even when no Callback was found.
                dismiss()
            }
            vm.ratingState.observe(viewLifecycleOwner) { choice ->
                // Offers the rating dialog unless the prompt was postponed
                if (allowRating && choice !is UpdatePromptChoice.Postponed) AppRateFragment.show(fragmentManager!!)
            }
            // A true value enables the save button and hides the overlay. A false value disables
            // the button and shows the overlay, so a click there runs validation with feedback
            // instead of saving.
            vm.createdFlag.observe(viewLifecycleOwner) { creationInProgress ->
                requireView().findViewById<AppCompatTextView>(ViewIds.saveButton).isEnabled = creationInProgress

                val disabledOverlay = requireView().findViewById<FrameLayout>(ViewIds.uiConfirmPhotoOverlay)
                disabledOverlay.setVisibleOrGone(!creationInProgress)
            }
            vm.createError.observe(viewLifecycleOwner) {
                showSaveFailedToast()
            }
            vm.titleValid.observe(viewLifecycleOwner) { valid ->
                requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput).error = if (valid) null
                else getString(R.string.save_photo_empty_name_msg)
            }
            vm.hapticEvent.observe(viewLifecycleOwner) { view.performHapticFeedback() }
        }

        // If the file cannot be loaded, the placeholder drawable is shown instead.
        Picasso.get().load(File(PhotoStorage.resolvePath(photoFile)))
            .error(R.drawable.ic_photo_placeholder)
            .into(requireView().findViewById<ImageView>(ViewIds.photoImage))

        // A back press or an outside touch then reaches onCancel, which discards the photo.
        setCancelable(true)
        // Revalidates on every title edit, passing only the title and the type, not the other two
        // fields.
        requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput).addAfterTextChangedListener {
            viewModel.validatePhotoItem(
                photoFile,
                requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput).text.toString(),
                photoType
            )
        }

        // On focus, scrolls to the field's x and y, which are measured relative to the field's own
        // parent view.
        listOf(
            requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput),
            requireView().findViewById<ExtendedInputLayout>(ViewIds.secondTextInput),
            requireView().findViewById<ExtendedInputLayout>(ViewIds.thirdTextInput)
        ).forEach { sv ->
            sv.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) requireView().findViewById<NestedScrollView>(ViewIds.scrollView).smoothScrollTo(v.x.toInt(), v.y.toInt())
            }
        }

        requireView().findViewById<AppCompatTextView>(ViewIds.saveButton).setOnClickListener { savePhoto() }

        requireView().findViewById<FrameLayout>(ViewIds.uiConfirmPhotoOverlay).setOnClickListener {
            viewModel.validatePhotoItemWithFeedback(
                photoFile,
                requireView().findViewById<ExtendedInputLayout>(ViewIds.photoTitleInput).text.toString(),
                photoType
            )
        }

        // Safe call: a layout without this toolbar skips the navigation and menu setup.
        requireView().findViewById<Toolbar>(ViewIds.toolbar)?.let { toolbar ->
            toolbar.setNavigationOnClickListener { cancelPhoto() }
            toolbar.inflateMenu(R.menu.photo_menu)
            toolbar.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener when (it.itemId) {
                    // Opens PhotoViewFragment on a file URI built from the same resolved path.
                    // Returning true marks the click as handled; other items return false.
                    R.id.show -> {
                        PhotoViewFragment.newInstance(Uri.fromFile(File(PhotoStorage.resolvePath(photoFile))))
                            .show(fragmentManager!!, null)
                        return@setOnMenuItemClickListener true
                    }
                    else -> false
                }
            }
        }

        themer
            .themeButton(requireView().findViewById<AppCompatTextView>(ViewIds.saveButton))
        themer
            .themeCollapsingToolbar(requireView().findViewById<WubCollapsingToolbar>(ViewIds.collapsingToolbar))

        // Passes the current type and childFragmentManager to PhotoOptionDialog. This fragment is
        // its Callback, so the result comes back through onPhotoOptionSelected or onCanceled.
        requireView().findViewById<LinearLayout>(ViewIds.photoTypeContainer)?.setOnClickListener {
            PhotoOptionDialog.newInstance(
                photoType,
                childFragmentManager
            )
        }

        resetForm()
    }

    /**
     * Deletes the photo before the base class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelPhoto()
        super.onCancel(dialog)
    }

    /**
     * Leaves photoType and its label unchanged when the option dialog closes without a choice.
     */
    override fun onCanceled() {
    }

    override fun onPhotoOptionSelected(photoType: PhotoType) {
        // Sets the field before the label, so the next save or validation uses the new type. The
        // value is not kept in savedInstanceState.
        this.photoType = photoType
        showPhotoType(photoType)
    }
}
