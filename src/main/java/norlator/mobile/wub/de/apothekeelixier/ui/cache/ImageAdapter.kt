package norlator.mobile.wub.de.apothekeelixier.ui.cache

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Shows an image too large for one bitmap as [tileCount] tiles in a scrolling list: the image at
 * [imagePath], displayed at the size `imageRect.right` x `imageRect.bottom`, is cut along the
 * [orientation] (`RecyclerView.HORIZONTAL` or `VERTICAL`) and each tile is decoded on its own by an
 * [ImageWorker] with the [cacheMode]. [onTileShown], when given, gets the position of each tile bound.
 */
class ImageAdapter(
    private val context: Context,
    private val imageRect: Rect,
    private val imagePath: String,
    private val tileCount: Int,
    private val orientation: Int,
    cacheMode: ImageWorker.CacheMode,
    private val onTileShown: ((Int) -> Unit)?
) : RecyclerView.Adapter<ImageAdapter.TileHolder>() {

    class TileHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        /**
         * Starts disposed, so the first bind can dispose it without a check.
         */
        var loading: Disposable = Disposables.disposed()
    }

    private val imageWorker = ImageWorker(cacheMode)

    /** Size of the image file in pixels. */
    private val sourceSize: Pair<Int, Int> by lazy {
        // Reads only the header: no bitmap is returned, and outWidth and outHeight get the file's
        // size, or -1 when it cannot be read.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        options.outWidth to options.outHeight
    }

    private val horizontal get() = orientation == RecyclerView.HORIZONTAL

    override fun getItemCount() = tileCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder {
        // Integer split of the display size: 1000 px wide over 3 tiles gives 333 px tiles and
        // drops 1 px.
        val width = if (horizontal) imageRect.right / tileCount else imageRect.right
        val height = if (horizontal) imageRect.bottom else imageRect.bottom / tileCount
        val imageView = ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(width, height)
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return TileHolder(imageView)
    }

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val (sourceWidth, sourceHeight) = sourceSize
        val region = if (horizontal) {
            // Tile i covers size*i/n up to size*(i+1)/n, so neighbouring tiles meet without gaps:
            // 1000 px over 3 gives 0-333, 333-666 and 666-1000.
            Rect(sourceWidth * position / tileCount, 0, sourceWidth * (position + 1) / tileCount, sourceHeight)
        } else {
            Rect(0, sourceHeight * position / tileCount, sourceWidth, sourceHeight * (position + 1) / tileCount)
        }
        // Cancels the decode still running for the tile this holder showed before, so it cannot
        // overwrite the new tile.
        holder.loading.dispose()
        holder.loading = imageWorker.loadRegion(imagePath, region, sampleSize(region), holder.imageView)
        onTileShown?.invoke(position)
    }

    override fun onViewRecycled(holder: TileHolder) {
        holder.loading.dispose()
    }

    /** Largest power of two by which the source region may shrink and still cover its tile. */
    private fun sampleSize(region: Rect): Int {
        val tileWidth = if (horizontal) imageRect.right / tileCount else imageRect.right
        val tileHeight = if (horizontal) imageRect.bottom else imageRect.bottom / tileCount
        var sampleSize = 1
        // Doubles while half the region still covers the tile in both directions. A 2000x900
        // region for a 500x300 tile gives 2, because 900/4 falls below 300.
        while (region.width() / (sampleSize * 2) >= tileWidth && region.height() / (sampleSize * 2) >= tileHeight) {
            sampleSize *= 2
        }
        return sampleSize
    }
}
