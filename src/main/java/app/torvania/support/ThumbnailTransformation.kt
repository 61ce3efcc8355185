/*
 * Picasso transformation for thumbnails that delegates key and transform to a
 * StrokedRoundedTransformation configured from resources. The colour, stroke width and corner
 * radius are read once in the constructor. getDimensionPixelSize rounds each dimension to whole
 * pixels before the value becomes a float.
 */
package app.torvania.support

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.squareup.picasso.Transformation
import de.wortundbildverlag.mobil.torvania.R

class ThumbnailTransformation(context: Context) : Transformation {
    private val transformation = StrokedRoundedTransformation(ContextCompat.getColor(context, R.color.widget_secondary),
                                                              context.resources.getDimensionPixelSize(R.dimen.thumbnail_edge_size)
                                                                      .toFloat(),
                                                              context.resources.getDimensionPixelSize(R.dimen.thumbnail_corner_radius)
                                                                      .toFloat())

    override fun key(): String = transformation.key()
    override fun transform(source: Bitmap): Bitmap = transformation.transform(source)
}
