package norlator.mobile.wub.de.apothekeelixier.ui.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.LruCache
import android.widget.ImageView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Decodes regions of a large image file in the background and shows them in image views; with
 * [CacheMode.MEM_CACHE] decoded regions are kept in a memory cache for when they are shown again.
 */
class ImageWorker(private val cacheMode: CacheMode) {

    enum class CacheMode {
        NO_CACHE,
        MEM_CACHE
    }

    /**
     * The budget is one eighth of the heap in kilobytes, the same unit sizeOf returns.
     */
    private val memoryCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
    }

    /**
     * Shows the [region] of the image at [path] in [imageView], decoded at 1/[sampleSize] of its
     * resolution; the returned disposable stops a decoding still running.
     */
    fun loadRegion(path: String, region: Rect, sampleSize: Int, imageView: ImageView): Disposable {
        // The key holds path, region and sample size, so each part and each scale is cached on its
        // own.
        val key = "$path:${region.flattenToString()}:$sampleSize"
        memoryCache.get(key)?.let {
            imageView.setImageBitmap(it)
            // On a cache hit the bitmap is shown at once and there is nothing to cancel.
            return io.reactivex.disposables.Disposables.disposed()
        }
        // Cleared so that a recycled view does not show its old tile while the new one decodes.
        imageView.setImageDrawable(null)
        return Single.fromCallable { decodeRegion(path, region, sampleSize) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                if (cacheMode == CacheMode.MEM_CACHE) memoryCache.put(key, bitmap)
                imageView.setImageBitmap(bitmap)
            }, { it.printStackTrace() })
    }

    private fun decodeRegion(path: String, region: Rect, sampleSize: Int): Bitmap {
        @Suppress("DEPRECATION")
        val decoder = BitmapRegionDecoder.newInstance(path, false)
            ?: throw IllegalArgumentException("Cannot decode $path")
        try {
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            return decoder.decodeRegion(region, options)
        } finally {
            decoder.recycle()
        }
    }
}
