/*
 * Builds map marker drawables from the icons that MarkerIconCache hands out, pairing the selected
 * icon as shadow with the default icon as mask. The secondary variant also tints with the
 * widget_secondary colour, resolved through the activity context, and takes
 * DefaultAlphaMarkerDrawable's alpha of 138.
 */
package app.melrerel

import android.content.Context
import androidx.core.content.ContextCompat
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject

class MarkerDrawableFactory @Inject constructor(
    private val cache: MarkerIconCache,
    @ForActivity private val context: Context
) {

    /**
     * Passes no colour or alpha, so both come from what ShadowMaskDrawable itself falls back to.
     */
    fun createDefaultMarker(): ShadowMaskDrawable {
        return ShadowMaskDrawable(
            cache.getSelectedIcon(),
            cache.getDefaultIcon()
        )
    }

    /**
     * Only the colour is given, so the alpha stays at DefaultAlphaMarkerDrawable's default of 138.
     */
    fun createSecondaryMarker(): ShadowMaskDrawable {
        return DefaultAlphaMarkerDrawable(
            shadow = cache.getSelectedIcon(),
            mask = cache.getDefaultIcon(),
            color = ContextCompat.getColor(context, R.color.widget_secondary)
        )
    }
}
