/*
 * Builds a vertical stack of child views from a DosageFormImageInfo: the heading, one text line
 * per positive dimension, then each image followed by its description. Each call to
 * setDosageFormImageInfo rebuilds the whole stack, and the pictures arrive later because Picasso
 * loads them asynchronously into their ImageViews.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DosageFormImageInfo

/**
 * Shows one dosage form of a drug in its details: heading, dimensions and the pictures with their descriptions.
 */
class DosageFromImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setDosageFormImageInfo(info: DosageFormImageInfo) {
        // Clears the views of a previous call, so the same view can be bound to another dosage
        // form.
        removeAllViews()
        if (info.heading.isNotBlank()) {
            addText(info.heading)
        }
        // Only strictly positive values get a line, in the fixed order diameter, width, height,
        // length, weight; with diameter 8 and all others 0, a single diameter line is added.
        info.dimension?.takeIf { it.hasAnyDimensions }?.let { dimension ->
            listOf(
                R.string.dosage_dimension_diameter to dimension.diameter,
                R.string.dosage_dimension_width to dimension.width,
                R.string.dosage_dimension_height to dimension.height,
                R.string.dosage_dimension_length to dimension.length,
                R.string.dosage_dimension_weight to dimension.weight
            ).filter { it.second > 0 }.forEach { (textRes, value) ->
                addText(context.getString(textRes, value))
            }
        }
        info.images.orEmpty().filter { it.hasImageInfo }.forEach { image ->
            val imageView = ImageView(context).apply {
                adjustViewBounds = true
                // Full width, wrap-content height and adjustViewBounds let the height follow the
                // picture's aspect ratio once Picasso delivers it.
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            addView(imageView)
            Picasso.get().load(image.url).into(imageView)
            // A blank or missing description adds no empty text line.
            image.descriptionText?.takeIf { it.isNotBlank() }?.let(::addText)
        }
    }

    private fun addText(text: CharSequence) {
        addView(TextView(context).apply { this.text = text })
    }
}
