/*
 * Marker drawable that passes its parts to ShadowMaskDrawable with a default alpha of 154 * 90 /
 * 100, which integer division makes 138.
 */
package app.melrerel

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

class DefaultAlphaMarkerDrawable(
    shadow: Drawable,
    mask: Drawable,
    @ColorInt color: Int,
    @IntRange(from = 0, to = 255) alpha: Int = 154 * 90 / 100
) :
    ShadowMaskDrawable(shadow, mask, color, alpha)
