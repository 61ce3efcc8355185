/*
 * Swaps a gallery flipper's content as the tracked article position changes. When the position is
 * the gallery's own page, a fresh image adapter is attached and auto-flipping galleries start
 * flipping. On any other page, flipping stops and the adapter is removed, so the flipper holds no
 * images.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.widget.AdapterViewFlipper

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Gallery

internal class FlipperPositionCallback(
        private val gallery: Gallery,
        private val imagePaths: ArrayList<String>,
        private val flipper: AdapterViewFlipper,
        private val isAutoFlip: Boolean
) : (PositionInfo) -> Unit {
    override fun invoke(positionInfo: PositionInfo) {
        if (gallery.isSamePage(positionInfo)) {
            flipper.adapter = GalleryViewBuilder.GalleryImageAdapter(imagePaths, gallery.frame)
            flipper.setAnimateFirstView(true)
            if (isAutoFlip) {
                flipper.startFlipping()
            }
        } else {
            if (isAutoFlip) {
                flipper.stopFlipping()
            }
            flipper.adapter = null
        }
    }
}
