package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.torvania.support.ScreenMetrics
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget

/**
 * A button widget of the home screen: a clickable (background) image that is highlighted while pressed.
 */
open class StandardButtonWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val functionFrame: ImageView
    protected val imageFrame: ImageView

    init {
        // attachToRoot is true, so the layout's views become children of this frame; the lookups
        // below depend on that.
        LayoutInflater.from(context).inflate(R.layout.hs_widget_layout, this, true)
        functionFrame = findViewById(R.id.hs_function_frame)
        imageFrame = findViewById(R.id.hs_image_frame)
        // The function frame covers the whole tile, so every touch on the tile reaches the click
        // listener and the pressed highlight.
        functionFrame.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    open fun setModel(model: ButtonWidget) {
        placeAt(model)
        // the tile shows by its image alone: its word is the title of the screen it opens
        val word = if (model is ButtonWidget.ChatButtonWidget) R.string.pharmacy_chat else model.kind.appNavigation.id
        // -1 stands for no string; then no content description is set and the one from before
        // stays.
        word.takeIf { it != -1 }?.let { functionFrame.contentDescription = context.getString(it) }
        // Only the pressed state has a drawable; in every other state the background is empty, so
        // the image below shows through.
        functionFrame.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(model.highlightColor))
        }
    }

    fun setOnButtonWidgetClick(onClick: (View) -> Unit) {
        functionFrame.setOnClickListener(onClick)
    }

    /** Shows the cover image inside the image frame of the model (magazine and issue buttons). */
    protected fun showImageFrame(model: ButtonWidget) {
        val frame = model.imageFrame
        imageFrame.layoutParams = LayoutParams(
            ScreenMetrics.dpToPx(frame.width()),
            ScreenMetrics.dpToPx(frame.height())
        )
        // Unlike placeAt, the left edge is converted from dp without width scaling; the position
        // is relative to this widget.
        imageFrame.x = ScreenMetrics.dpToPx(frame.left).toFloat()
        imageFrame.y = ScreenMetrics.dpToPx(frame.top).toFloat()
        imageFrame.visibility = View.VISIBLE
    }
}
