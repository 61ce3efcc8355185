/*
 * Loads an image configuration into one ImageView through Picasso. It picks a URL or file source,
 * then applies optional steps in order: placeholder, resize, fade and crop, circle transform. The
 * callback variant of into is used. Errors print their stack trace and call onError.
 */
package app.ui.helpers

import android.widget.ImageView
import app.torvania.support.CircleTransformation
import app.torvania.support.Logger
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

class ImageLoader(
    private val view: ImageView,
    private val picassoInstance: Picasso,
    val onError: () -> Unit,
) :
    (ImageLoadConfiguration) -> Unit {

    /**
     * Fade and centre-crop options are applied only when both dimensions are positive; e.g. width
     * 100 with height 0 skips them.
     */
    private fun ImageLoadConfiguration.canCenterAndResize() = width > 0 && height > 0

    fun load(conf: ImageLoadConfiguration) {
        if (conf.hasNoSource()) {
            return
        }

        // The URL takes precedence; the file is used only when url is null and is asserted
        // non-null.
        val picassoRequestCreator: RequestCreator =
            conf.url?.let { picassoInstance.load(it) }
                ?: picassoInstance.load(conf.file!!)

        val configuredRequestCreator = picassoRequestCreator.run {
            // The same resource serves as both the placeholder and the error image.
            if (conf.placeholderRes > 0) {
                placeholder(conf.placeholderRes)
                    .error(conf.placeholderRes)
            } else {
                this
            }
        }.run {
            if (conf.hasSize()) {
                resize(conf.width, conf.height)
            } else {
                this
            }
        }.run {
            if (conf.canCenterAndResize()) {
                (if (conf.noAnimation) noFade() else this)
                    .let { if (conf.centerCrop) it.centerCrop() else it }
            } else {
                this
            }
        }.run {
            // circleCrop is nullable, so null is treated like false.
            if (conf.circleCrop == true)
                transform(CircleTransformation())
            else
                this
        }

        configuredRequestCreator.into(
            view,
            {
                Logger.warn("Loaded successfully for $conf")
            },
            {
                it.printStackTrace()
                onError()
            }
        )
    }

    /**
     * Lets an ImageLoader be passed wherever a (ImageLoadConfiguration) -> Unit is expected.
     */
    override fun invoke(conf: ImageLoadConfiguration) {
        load(conf)
    }
}
