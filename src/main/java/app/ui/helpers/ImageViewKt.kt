/*
 * Loads images into an ImageView through Glide, with Picasso used as a fallback on failure.
 */
package app.ui.helpers

import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Cancels only Picasso requests; a Glide load started by loadImage is not affected.
 */
fun ImageView.cancelPicassoRequest() = Picasso.get().cancelRequest(this)

fun ImageView.loadImage(lmbd: ImageLoadConfiguration.() -> Unit) {
    ImageLoadConfiguration(this).run {
        lmbd(this)
        // onError hands the same filled-in configuration to ImageLoader.
        ImageLoadCallback(view = this@loadImage, onError = {
            // Fall back to Picasso when Glide fails to load the image
            val picasso = Picasso.get().apply { isLoggingEnabled = true }
            ImageLoader(this@loadImage, picasso, {}).load(this)
        }).load(this)
    }
}

/**
 * The JvmName keeps this Java-facing wrapper from clashing with the extension, which compiles to a
 * static method with the same signature.
 */
@JvmName("cancelPicassoRequestOf")
fun cancelPicassoRequest(imageView: ImageView) = imageView.cancelPicassoRequest()

@JvmName("loadImageOf")
fun loadImage(imageView: ImageView, lmbd: ImageLoadConfiguration.() -> Unit) = imageView.loadImage(lmbd)
