package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.showIn
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

/**
 * Lets user choose the type of the photo that will be taken next one.
 * The options are "Prescription" and "Package".
 */
class PhotoOptionDialog : BaseDialogFragment(R.layout.dialog_photo_option) {

    /**
     * Receives the chosen type or a cancel; looked up on the parent fragment, then the target
     * fragment, then the activity.
     */
    interface Callback {
        fun onPhotoOptionSelected(type: Photo.PhotoType)
        fun onCanceled()
    }

    private val photoOption by optionalFragmentArgument<Int>(PHOTO_TYPE)

    /**
     * newInstance stores the type as an ordinal, so the enum order must stay the same between
     * storing and reading.
     */
    private val photoType by lazy { Photo.PhotoType.values()[photoOption] }

    override fun onStart() {
        super.onStart()
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.let { attributes ->
            attributes.dimAmount = 0f
            // A dim amount of 0 keeps the dim flag set but shows no darkening behind the dialog.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        // Reassigned so the window applies the changed attributes; does nothing if there is no
        // dialog window.
        dialog?.window?.attributes = windowAttributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        themer
            .applyTheme(
                requireView().findViewById<AppCompatRadioButton>(ViewIds.prescriptionRadio),
                requireView().findViewById<AppCompatRadioButton>(ViewIds.packageRadio)
            )

        // Pre-checked before the listener is attached, otherwise this would report a selection and
        // dismiss the dialog at once.
        requireView()
            .findViewById<AppCompatRadioButton>(
                if (photoType == Photo.PhotoType.PRESCRIPTION) ViewIds.prescriptionRadio else ViewIds.packageRadio
            ).isChecked = true

        requireView()
            .findViewById<RadioGroup>(ViewIds.photoOptionGroup)
            .setOnCheckedChangeListener(::onPhotoOptionChanged)
    }

    private fun onPhotoOptionChanged(group: RadioGroup?, checkedId: Int) {
        val listener = findCallback()
        listener?.onPhotoOptionSelected(
            if (checkedId == ViewIds.prescriptionRadio) Photo.PhotoType.PRESCRIPTION else Photo.PhotoType.PACKAGE
        )

        // Dismissing does not trigger onCancel, so onCanceled is not sent after a selection.
        dismiss()
    }

    /**
     * Searches for the first fitting callback.
     *
     * @return Found callback. Null if no candidates could be found.
     * */
    private fun findCallback(): Callback? =
        parentFragment as? Callback ?: targetFragment as? Callback ?: activity as? Callback

    override fun onCancel(dialog: DialogInterface) {
        findCallback()?.onCanceled()
    }

    companion object {

        private const val PHOTO_TYPE = "PHOTO_TYPE"

        /**
         * Creates a new dialog, shows it in [fm] and returns it
         *
         * @param photoType type of the next photo. Decides which option is pre-checked.
         * @param fm Fragment manager used to show the new dialog.
         * @return Newly created fragment
         */
        fun newInstance(photoType: Photo.PhotoType, fm: FragmentManager): DialogFragment =
            PhotoOptionDialog()
                .putArguments(PHOTO_TYPE to photoType.ordinal)
                .showIn(fm)
    }
}
