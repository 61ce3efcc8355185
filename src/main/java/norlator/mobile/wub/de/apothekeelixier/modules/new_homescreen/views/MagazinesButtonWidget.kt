/*
 * Magazine button view: setModel places the tile and shows its image frame, then setButtonImage
 * loads the cover into that frame.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import android.content.Context
import android.util.AttributeSet
import app.ui.helpers.loadImage
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget

/**
 * The home screen button of the print magazines, showing the cover of the current magazine.
 */
class MagazinesButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StandardButtonWidgetView(context, attrs, defStyleAttr) {

    /**
     * Copied from the last model and read by setButtonImage, so call setModel first or the cover
     * is loaded uncropped.
     */
    private var rounded = false

    override fun setModel(model: ButtonWidget) {
        super.setModel(model)
        rounded = model.rounded
        showImageFrame(model)
    }

    fun setButtonImage(imageUrl: String) {
        // A blank url leaves the current image in place.
        if (imageUrl.isBlank()) return
        imageFrame.loadImage {
            url = imageUrl
            circleCrop = rounded
        }
    }
}
