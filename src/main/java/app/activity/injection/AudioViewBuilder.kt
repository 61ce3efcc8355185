/*
 * Builds a volume icon for an audio widget. The frame is scaled with ScreenMetrics into a pixel
 * size and position, and an ImageView with the black or white icon is returned. parentLayout only
 * supplies the context, and the view is not added to it.
 */
package app.activity.injection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import app.torvania.support.ScreenMetrics

import app.ui.style.TextColor

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAudioWidget
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder

import javax.inject.Inject

@ActivityScope
class AudioViewBuilder @Inject constructor() : NorlatorViewBuilder<NorlatorAudioWidget> {
    override fun getView(model: NorlatorAudioWidget, parentLayout: ViewGroup): View? {
        val context = parentLayout.context
        // toInt drops the fraction, so a frame 45 units wide at scale 1.5 gives 67.5, which
        // becomes 67 pixels.
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        val x = ScreenMetrics.scaleWithOffset(model.frame.left)
        val y = ScreenMetrics.scaleByRatio(model.frame.top)

        return ImageView(context)
            .apply {
                layoutParams = RelativeLayout.LayoutParams(width, height)
                // Only TextColor.BLACK picks the black icon, and every other color value falls
                // back to the white one.
                if (model.color == TextColor.BLACK) {
                    setImageResource(R.drawable.ic_volume_black)
                } else {
                    setImageResource(R.drawable.ic_volume_white)
                }
                setX(x.toFloat())
                setY(y.toFloat())
            }
    }
}
