package gallery

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.torvania.support.scale
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Pages of an issue gallery widget: one image per page, the image files at [imagePaths] loaded at
 * the size of the widget [frame] on the screen.
 */
open class SimpleImageAdapter(private val imagePaths: List<String>, frame: Rect) : PagerAdapter() {

    /**
     * Item size in pixels is the frame size times scale, truncated. For example, a 200×100 frame
     * at scale 1.5 gives 300×150.
     */
    private val itemWidth = (frame.width() * scale).toInt()
    private val itemHeight = (frame.height() * scale).toInt()

    override fun getCount(): Int = imagePaths.size

    /** The image shown at the pager [position]. */
    protected open fun pathAt(position: Int): String = imagePaths[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // resize with centerInside scales the image to fit within the item and keeps its aspect
        // ratio, so the file is not decoded at full size.
        Picasso.get().load(File(pathAt(position))).resize(itemWidth, itemHeight).centerInside().into(imageView)
        container.addView(imageView)
        return imageView
    }

    /**
     * The page object is the ImageView itself. That is why it can be removed directly here and
     * compared by identity in isViewFromObject.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
