package app.navigation3

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt

/**
 * A drawable that shows the given drawable when selected and a plain color otherwise.
 */
open class ColorStateDrawable(
        @ColorInt private val normalColor: Int,
        selectableDrawble: Drawable,
) : StateListDrawable() {
    /**
     * StateListDrawable uses the first entry whose states match, so the selected entry must come
     * before the empty catch-all state set.
     */
    init {
        addState(intArrayOf(android.R.attr.state_selected), selectableDrawble)
        addState(intArrayOf(), ColorDrawable(normalColor))
    }
}
