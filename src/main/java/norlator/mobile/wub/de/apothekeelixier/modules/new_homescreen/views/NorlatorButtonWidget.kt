package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.torvania.support.ScreenMetrics
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget

/**
 * The home screen button of the digital magazine: the cover of the latest issue and a badge with the
 * count of new issues.
 */
class NorlatorButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardButtonWidgetView(context, attrs, defStyleAttr) {

    /** The image view the issue cover is loaded into. */
    val buttonImageLoadTarget: ImageView
        get() = imageFrame

    override fun setModel(model: ButtonWidget) {
        super.setModel(model)
        showImageFrame(model)
        // Only the digital magazine model carries a badge frame; for other models the badge keeps
        // the size, position and visibility from the layout.
        if (model is ButtonWidget.NorlatorWidget) {
            val badgeFrame = model.badgeFrame
            findViewById<FrameLayout>(R.id.hs_badge_frame).apply {
                // The badge frame is given in dp, like the image frame, and its x and y are
                // relative to this widget.
                layoutParams = LayoutParams(
                    ScreenMetrics.dpToPx(badgeFrame.width()),
                    ScreenMetrics.dpToPx(badgeFrame.height())
                )
                x = ScreenMetrics.dpToPx(badgeFrame.left).toFloat()
                y = ScreenMetrics.dpToPx(badgeFrame.top).toFloat()
                // Made visible only after its size and position are set.
                visibility = View.VISIBLE
            }
        }
    }
}
