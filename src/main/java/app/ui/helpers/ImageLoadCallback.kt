/*
 * Turns an ImageLoadConfiguration into one Glide request and starts it into the view. Each option
 * adds a step to the request builder: source, placeholder, crop, size or fit, animation and centre
 * crop. A listener then reports failures through onError. Because the class is a function type, it
 * can be passed wherever a configuration consumer is expected.
 */
package app.ui.helpers

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadCallback(
    private val view: ImageView,
    private val requestManager: RequestManager = Glide.with(view.context),
    val onError: () -> Unit
) : (ImageLoadConfiguration) -> Unit {

    fun load(
        conf: ImageLoadConfiguration
    ): Unit = with(conf) {
        val manager = requestManager
        // With no file and a blank url, nothing is requested and the view is left as it was.
        if (hasNoSource()) return@with
        // A non-null url wins over file.
        val request = (if (url != null) manager.load(url) else manager.load(file))
            .run {
                // The placeholder drawable is only set when its id is positive, and it also serves
                // as the error image.
                if (placeholderRes > 0) this.placeholder(placeholderRes).error(placeholderRes).run { this as RequestBuilder<Drawable> }
                else this
            }.run {
                if (circleCrop == true) this.transform(CircleCrop()).run { this as RequestBuilder<Drawable> }
                else this
            }.run {
                // An explicit size stretches the image to the view with FIT_XY; without one,
                // fitCenter is used unless the image is circle-cropped.
                if (hasSize()) {
                    view.scaleType = ImageView.ScaleType.FIT_XY
                    this.override(width, height).run { this as RequestBuilder<Drawable> }
                } else {
                    if (circleCrop == true) this else this.fitCenter().run { this as RequestBuilder<Drawable> }
                }
            }.run {
                if (noAnimation) this.dontAnimate().run { this as RequestBuilder<Drawable> }
                else this
            }
            .run { if (centerCrop) this.centerCrop().run { this as RequestBuilder<Drawable> } else this }
            .run {
                this.listener(
                    object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            onError()
                            // Returning false lets Glide still apply its normal failure handling,
                            // such as the error drawable, after onError runs.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean = false
                    }
                )
            }
        request.into(view)
    }

    override fun invoke(p1: ImageLoadConfiguration) {
        load(p1)
    }
}
