/*
 * Shows an image file as a frameless popover dialog whose size is the model's frame scaled by
 * ScreenMetrics.scale. The model comes from the fragment arguments under "MODEL_KEY", which
 * newInstance writes. onCreate picks the dialog style. onCreateView prepares the window and builds
 * the content: a zoomable TouchImageView, or a static RelativeLayout that wraps an ImageView.
 * onStart then sizes the window and, for dismissable popovers, adds a close button to rootLayout,
 * which only the static branch sets.
 */
package app.popover

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.torvania.support.ScreenMetrics
import app.color.PopoverColor
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.ImageDimensionsReader
import norlator.mobile.wub.de.apothekeelixier.modules.popover.PopOverView
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.TouchImageView
import java.io.File
import javax.inject.Inject

class PopOverDialogFragment : BaseDialogFragment() {

    /**
     * Read only in the zoomable branch, so for zoomable popovers it must be set before
     * onCreateView; as a lateinit it throws if read unset.
     */
    @Inject
    lateinit var imageResizeManager: ImageDimensionsReader

    /**
     * Read lazily from the arguments; the key must match the one newInstance uses.
     */
    private val popoverWidget by optionalFragmentArgument<PopOverView>("MODEL_KEY")

    /**
     * Kept so onStart can add the close button; it stays null for zoomable popovers, so the
     * addView call there does nothing.
     */
    private var rootLayout: RelativeLayout? = null

    private val placeholderDrawable: Drawable?
        get() = ContextCompat.getDrawable(requireActivity(), R.drawable.balance_icon_checked)

    private val backgroundStyle: PopoverColor
        get() = popoverWidget.hitTestColor

    private val imagePath: String
        get() = popoverWidget.path

    private val popoverBounds: Rect
        get() = popoverWidget.popoverFrame

    private val imageLayoutParams: ViewGroup.LayoutParams
        get() {
            // Example: a 100x50 frame with scale 2.0 gives 200x100; toInt truncates fractional
            // pixels.
            val width = (popoverBounds.width() * ScreenMetrics.scale).toInt()
            val height = (popoverBounds.height() * ScreenMetrics.scale).toInt()
            return ViewGroup.LayoutParams(width, height)
        }

    private val isDismissable: Boolean
        get() = popoverWidget.isDisplaysCloseButton

    private val isZoomable: Boolean
        get() = popoverWidget.isZoomable

    companion object {
        fun newInstance(model: PopOverView): PopOverDialogFragment =
            PopOverDialogFragment().putArguments("MODEL_KEY" to model)
    }

    private fun applyDialogStyle() {
        // The transparent style is used only for a non-zoomable popover whose colour is CLEAR;
        // every other combination gets the regular style.
        val contentIsLightColored = !isZoomable && (backgroundStyle == PopoverColor.CLEAR)
        val style = if (contentIsLightColored)
            R.style.PopoverDialogTransparent
        else
            R.style.PopoverDialog

        // This must run in onCreate, before the dialog is created, or the style and frame setting
        // have no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, style)
    }

    private fun createCloseButtonParams(): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            setMargins(closeMargin, closeMargin, closeMargin, closeMargin)
        }

    private fun createCloseButton(context: Context): ImageView = ImageView(context).apply {
        layoutParams = createCloseButtonParams()
        // Only a BLACK closeButtonColor gets the black cross; any other value falls back to
        // placeholderDrawable.
        setImageDrawable(if (closeButtonStyle == PopoverColor.BLACK) closeIconBlack else placeholderDrawable)
        setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View): Unit = dismiss()

    private fun createStaticImageLayout(): RelativeLayout {
        val container = RelativeLayout(getActivity())
        container.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val imageView = ImageView(getActivity())
        imageView.layoutParams = imageLayoutParams
        imageView.setBackgroundColor(getBackgroundColor())
        val file = File(imagePath)
        // fit() scales the bitmap to the view's measured size, which comes from imageLayoutParams.
        Picasso.get().load(file).noFade().fit().into(imageView)
        container.addView(imageView)
        return container
    }

    private fun createZoomableImageView(): TouchImageView = TouchImageView(requireActivity()).apply {
        layoutParams = imageLayoutParams
        setBackgroundColor(getBackgroundColor())
        val uri = Uri.fromFile(File(imagePath))
        // The returned pair is used as target width (first) and height (second) for the resize
        // below.
        val size = imageResizeManager.readDimensions(uri)
        Picasso.get()
            .load(uri)
            .resize(size.first, size.second)
            .into(this)
    }

    private fun configureWindow() {
        // Not focusable while showing, so the dialog keeps the activity's system UI visibility
        dialog?.window?.let { window ->
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        }
        // The show listener removes the not-focusable flag again once the dialog is visible.
        dialog?.setOnShowListener(::onDialogShown)
    }

    /**
     * Clearing the flag alone does not reach an already attached window, so the decor view's
     * layout is updated with the changed attributes.
     */
    private fun onDialogShown(di: DialogInterface) = dialog?.window?.run {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.updateViewLayout(decorView, attributes)
    }

    @ColorInt
    private fun getBackgroundColor(): Int = if (isZoomable || backgroundStyle == PopoverColor.BLACK) {
        getResources().getColor(R.color.black87)
    }
    else {
        Color.TRANSPARENT
    }

    private val closeIconBlack: Drawable?
        get() = ContextCompat.getDrawable(requireActivity(), R.drawable.cross_close_icon_default_black)

    private val closeButtonStyle: PopoverColor
        get() = popoverWidget.closeButtonColor

    /**
     * The same margin is applied on all four sides of the close button.
     */
    private val closeMargin: Int
        get() = requireActivity().resources.getDimensionPixelSize(R.dimen.material_huge_margin)

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // Same arithmetic as imageLayoutParams, so the window matches the image view's size.
            val width = (popoverBounds.width() * ScreenMetrics.scale).toInt()
            val height = (popoverBounds.height() * ScreenMetrics.scale).toInt()
            window?.setLayout(width, height)
        }

        if (isDismissable) {
            // With a close button shown, touches outside the popover no longer cancel it.
            dialog?.setCanceledOnTouchOutside(false)
            rootLayout?.addView(createCloseButton(requireActivity()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Sets up the flag and the show listener before the dialog is shown.
        configureWindow()

        return if (isZoomable) {
            createZoomableImageView()
        }
        else {
            rootLayout = createStaticImageLayout()
            rootLayout
        }
    }
}
