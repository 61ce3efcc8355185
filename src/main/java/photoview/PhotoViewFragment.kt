/*
 * Works as a dialog fragment whose whole view is a single ImageView. newInstance stores the URI,
 * onCreate picks a fullscreen theme, and onCreateView loads the URI into the image.
 */
package photoview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.ui.ext.optionalFromArguments
import app.ui.ext.putArguments

/**
 * Shows a photo full screen; a tap closes it.
 */
class PhotoViewFragment : DialogFragment() {

    /**
     * Read from the arguments, which newInstance fills.
     */
    private val photoUri: Uri by optionalFromArguments(KEY_PHOTO_URI)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageURI(photoUri)
            setOnClickListener { dismiss() }
        }

    companion object {
        private const val KEY_PHOTO_URI = "KEY_PHOTO_URI"

        fun newInstance(photoUri: Uri): PhotoViewFragment = PhotoViewFragment().putArguments(KEY_PHOTO_URI to photoUri)
    }
}
