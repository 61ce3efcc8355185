/*
 * Supplies map marker drawables: two fixed icons from app resources, and icons named by asset path
 * that are decoded once and then served from an in-memory map for as long as this instance lives.
 */
package app.melrerel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.helpers.logDebug
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import java.io.IOException
import javax.inject.Inject

class MarkerIconCache @Inject constructor(@ForActivity private val context: Context) {

    /**
     * Keyed by asset path; a name whose open fails is not stored, so it is tried again on each
     * call.
     */
    private val drawableCache = mutableMapOf<String, Drawable>()

    fun getDefaultIcon(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.ic_provider_marker)!!
    }

    fun getSelectedIcon(): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.ic_provider_marker_black_transparent)!!
    }

    // Gives null for an empty name and for an icon that could not be loaded
    fun loadIconImage(iconImage: String): Drawable? {

        if (iconImage.isNotEmpty() && drawableCache[iconImage] == null) {

            try {
                context.assets.open(iconImage).use {
                    drawableCache[iconImage] = Drawable.createFromStream(it, null)
                }
            } catch (e: IOException) {
                logDebug("Could not load marker image for $iconImage")
            }
        }

        // Repeat calls return the same cached Drawable object, so changing its bounds or tint
        // affects every marker that uses it.
        return drawableCache[iconImage]
    }
}
