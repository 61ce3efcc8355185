/*
 * Adds a lambda-based into overload that wraps callbacks in a Picasso Callback unless both are the
 * no-op instances.
 */
package app.ui.helpers

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator

private val NOOP_SUCCESS: () -> Unit = {}
private val NOOP_ERROR: (Exception) -> Unit = {}

fun RequestCreator.into(imageView: ImageView, onSuccessCallback: () -> Unit, onErrorCallback: (Exception) -> Unit) {
    when {
        // Lambdas compare by reference, so only these exact private instances skip the wrapper;
        // any other lambda, even an empty one, is wrapped.
        onSuccessCallback != NOOP_SUCCESS || onErrorCallback != NOOP_ERROR -> into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccessCallback()
            }

            override fun onError(e: Exception) {
                onErrorCallback(e)
            }
        })
        // Without custom callbacks the plain load is enough.
        else -> into(imageView)
    }
}
