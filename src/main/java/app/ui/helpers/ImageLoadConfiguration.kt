/*
 * Holds the mutable options that a loadImage lambda fills in before the Glide request is built.
 * Negative numbers mean "unset".
 */
package app.ui.helpers

import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

class ImageLoadConfiguration(private val view: ImageView) {
    var url: String? = null
    var file: File? = null
    var circleCrop: Boolean? = false
    var noAnimation: Boolean = false
    var centerCrop: Boolean = false
    @DrawableRes var placeholderRes = -1

    var width: Int = -1
    var height: Int = -1

    /**
     * Both sizes must be set; width 100 with height -1 counts as no size.
     */
    fun hasSize(): Boolean = height >= 0 && width >= 0

    fun hasNoSource(): Boolean = file == null && url.toStringOrEmpty().isBlank()

    /**
     * Only the view takes part in equality and hashing, so two configurations for the same view
     * are equal whatever their options.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoadConfiguration) return false

        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "ImageLoadConfiguration(view=$view)"
    }
}
