/*
 * Turns an image-screen widget into one of several image views, chosen from the decoded image size
 * and the widget's flags. getView decodes the file's size, returns null when it is unknown,
 * derives a ScaledImageSize and dispatches: a set centre point gives a centred ImageView, a
 * scrollable widget gives a RecyclerView of image parts or a one-direction scroll view, and
 * otherwise a zoomable TouchImageView or a plain ImageView. Every branch except the centred one is
 * placed through positionView.
 */
package app.activity.injection

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.torvania.support.ImageUtils
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.ui.helpers.logWarning
import app.ui.style.EmptyGeometry
import app.ui.style.ScaledImageSize
import app.ui.style.SideSelection
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorImageScreenWidget
import norlator.mobile.wub.de.apothekeelixier.ui.base.OffsetView
import norlator.mobile.wub.de.apothekeelixier.ui.cache.ImageAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.cache.ImageWorker
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders.NorlatorViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.CustomHorizontalScrollView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.CustomVerticalScrollView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.TouchImageView
import java.io.File
import javax.inject.Inject
import kotlin.math.max

@ActivityScope
class ImageScreenViewBuilder
@Inject constructor() : NorlatorViewBuilder<NorlatorImageScreenWidget> {

    private fun createImageView(ctx: Context, model: NorlatorImageScreenWidget): ImageView {
        return ImageView(ctx).apply {
            setOnClickListener { onImageClick(it) }
            this.layoutParams = createFixedLayoutParams(model)
            positionView(model, this)
        }
    }

    private fun onImageClick(v: View) {
    }

    // Builds a list that shows the image in size parts, laid out by buildLayoutParams and
    // positionView like the scroll view; the adapter gets only the file name, the image rect, the
    // orientation and the in-memory cache mode.
    @SuppressLint("WrongConstant")
    private fun createRecyclerView(
        ctx: Context, model: NorlatorImageScreenWidget,
        size: Int, isHorizontal: Boolean,
        imageSize: ScaledImageSize
    ): RecyclerView {
        val imageName = File(model.path).name
        // The rect pairs the frame's top-left corner with the scaled image width and height and is
        // handed to the adapter as is.
        val imageRect = Rect(
            model.frame.left,
            model.frame.top,
            imageSize.scaledWidth,
            imageSize.scaledHeight
        )

        // A wide image gives a horizontal list, any other image a vertical one.
        val orientation = if (isHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL

        return RecyclerView(ctx).apply {
            layoutParams = buildLayoutParams(model, imageSize)
            positionView(model, this)

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ctx, orientation, false)
            adapter = ImageAdapter(
                ctx, imageRect, imageName,
                size, orientation, ImageWorker.CacheMode.MEM_CACHE, null
            )
        }
    }

    // Centres the image on the widget's centre point; where it would run off the screen,
    // the view is clamped to the screen edge on that side.
    private fun createPositionedImageView(
        ctx: Context, model: NorlatorImageScreenWidget,
        imageSize: ScaledImageSize
    ): ImageView {
        return ImageView(ctx).apply {

            var x = ScreenMetrics.scaleWithOffset(model.centerPoint.x).toDouble()
            var y = ScreenMetrics.scaleByRatio(model.centerPoint.y).toDouble()

            // Each flag tests whether half the image, measured from the centre point, passes that
            // screen edge: top and left compare with 0, bottom and right with the screen size.
            val canImageOverflowTop = ((y - (imageSize.height / 2.0)) < 0)
            val canImageOverflowLeft = ((x - (imageSize.width / 2.0)) < 0)
            val canImageOverflowBottom = (((imageSize.height / 2.0) + y) > ScreenMetrics.screenHeight)
            val canImageOverflowRight = (((imageSize.width / 2.0) + x) > ScreenMetrics.screenWidth)

            // Only a top overflow moves the view, to 0; a bottom overflow keeps the centred top
            // and shortens the height below instead, and the height follows the same rules as the
            // width.
            val topSideOffset = when {
                canImageOverflowTop && canImageOverflowBottom -> {
                    0 // image overflows the screen at top and bottom
                }
                canImageOverflowTop -> {
                    0
                }
                else -> (y - (imageSize.height / 2.0)).toInt()
            }

            val leftSideOffset = when {
                canImageOverflowLeft && canImageOverflowRight -> {
                    0 // image overflows the screen at left and right
                }
                canImageOverflowLeft -> {
                    0
                }
                else -> (x - (imageSize.width / 2.0)).toInt()
            }

            // Example with a 1080-pixel screen width and a 400-pixel image width: a centre x of
            // 100 overflows left, so the view starts at 0 and is 300 wide; a centre x of 1000
            // overflows right, so it starts at 800 and is 1080 - 1000 + 200 = 280 wide, ending at
            // the screen edge.
            val viewWidth = when {
                canImageOverflowLeft && canImageOverflowRight -> {
                    ScreenMetrics.screenWidth
                }
                else -> {
                    if (canImageOverflowLeft) {
                        (x + (imageSize.width / 2.0)).toInt()
                    } else if (canImageOverflowRight) {
                        (ScreenMetrics.screenWidth - x + imageSize.width / 2.0).toInt()
                    } else {
                        imageSize.width
                    }
                }
            }

            val viewHeight = when {
                canImageOverflowTop && canImageOverflowBottom -> {
                    ScreenMetrics.screenHeight
                }
                else -> {
                    if (canImageOverflowTop) {
                        (y + (imageSize.height / 2.0)).toInt()
                    } else if (canImageOverflowBottom) {
                        (ScreenMetrics.screenHeight - y + imageSize.height / 2.0).toInt()
                    } else {
                        imageSize.height
                    }
                }
            }

            // CENTER draws the image at its own size centred in the view and crops whatever does
            // not fit.
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = RelativeLayout.LayoutParams(viewWidth, viewHeight)
            this.x = leftSideOffset.toFloat()
            this.y = topSideOffset.toFloat()
        }
    }

    // Builds a horizontal scroll view for a wide image and a vertical one otherwise; view and
    // scrollView name the same object, typed as FrameLayout for layout and children and as
    // OffsetView for the start offset.
    private fun createScrollView(
        ctx: Context, model: NorlatorImageScreenWidget,
        isHorizontal: Boolean, imageSize: ScaledImageSize
    ): View {
        val imageView = ImageView(ctx)

        val view: FrameLayout
        val scrollView: OffsetView

        if (isHorizontal) {
            val hScrollView = CustomHorizontalScrollView(ctx)
            view = hScrollView
            scrollView = hScrollView
        } else {
            val vScrollView = CustomVerticalScrollView(ctx)
            view = vScrollView
            scrollView = vScrollView
        }

        view.apply {
            layoutParams = buildLayoutParams(model, imageSize)
            positionView(model, this)
        }

        // The offset is scaled like the frame, e.g. an offset of 40 at scale 2 gives 80 pixels.
        scrollView.setOffset((model.offset * ScreenMetrics.scale).toInt())
        view.addView(imageView)

        return view
    }


    private fun createTouchImageView(ctx: Context, model: NorlatorImageScreenWidget): ImageView {
        return TouchImageView(ctx).apply {
            layoutParams = createFixedLayoutParams(model)
            positionView(model, this)
        }
    }

    // Pinning changes only the width: LEFT gives the scaled frame width plus scaled left, RIGHT
    // the screen width minus the scaled left, BOTH the screen width, then any pinned width is
    // capped at the scaled image width. Example at scale 2, left 50, width 200: LEFT gives 500,
    // capped to 400 for a 400-pixel image. Height is always the scaled frame height.
    private fun buildLayoutParams(
        model: NorlatorImageScreenWidget,
        imageSize: ScaledImageSize
    ): RelativeLayout.LayoutParams {
        var viewWidth = (model.frame.width() * ScreenMetrics.scale).toInt()
        val viewHeight = (model.frame.height() * ScreenMetrics.scale).toInt()
        if (model.pinImage != SideSelection.NONE) {
            when (model.pinImage!!) {
                SideSelection.LEFT -> viewWidth = (model.frame.width() * ScreenMetrics.scale + model.frame.left * ScreenMetrics.scale).toInt()
                SideSelection.RIGHT -> viewWidth = (ScreenMetrics.screenWidth - model.frame.left * ScreenMetrics.scale).toInt()
                SideSelection.BOTH -> viewWidth = ScreenMetrics.screenWidth.toInt()
                SideSelection.NONE -> {}
            }
            if (imageSize.scaledWidth < viewWidth) {
                viewWidth = imageSize.scaledWidth
            }
        }
        return RelativeLayout.LayoutParams(viewWidth, viewHeight)
    }

    // Frame size in pixels for the unscrolled views; a warning is logged when either side
    // truncates to 0, e.g. a zero-width frame, and the params are still returned.
    private fun createFixedLayoutParams(model: NorlatorImageScreenWidget): RelativeLayout.LayoutParams {
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        if (width == 0 || height == 0) {
            logWarning(this, "Creating image with 0 area - Check ScreenUtils")
        }
        return RelativeLayout.LayoutParams(width, height)
    }

    // The image counts as wide when its width differs from the frame's more than its height does:
    // a 300x200 frame and a 1200x220 image differ by 900 and 20, so it is wide; a tie is not wide.
    private fun isWideImage(imgSize: Point, model: NorlatorImageScreenWidget): Boolean {
        return Math.abs(model.frame.width() - imgSize.x) > Math.abs(model.frame.height() - imgSize.y)
    }

    /**
     * Places the view at the top-left of the widget frame; an image pinned to the left
     * or to both sides starts at the left screen edge.
     */
    private fun positionView(model: NorlatorImageScreenWidget, view: View) {
        val y = ScreenMetrics.scaleByRatio(model.frame.top)
        val x = when (model.pinImage) {
            SideSelection.LEFT -> 0
            SideSelection.BOTH -> 0
            else -> ScreenMetrics.scaleWithOffset(model.frame.left)
        }
        view.x = x.toFloat()
        view.y = y.toFloat()
    }

    override fun getView(model: NorlatorImageScreenWidget, parent: ViewGroup): View? {
        val context: Context = parent.context

        val imgSize = ImageUtils.decodeImageSize(model.path)

        Logger.debug("getView $imgSize, $model")
        val isWide = isWideImage(imgSize, model)

        // UNKNOWN_SIZE marks a file whose size could not be decoded; then no view is built and
        // null is returned.
        if (imgSize == ImageUtils.UNKNOWN_SIZE) return null

        val imageSize = ScaledImageSize(model, imgSize, isWide)

        return when {
            // Branches are checked in order, so a set centre point wins over the scrollable and
            // zoomable flags.
            model.centerPoint != EmptyGeometry.emptyPoint -> createPositionedImageView(context, model, imageSize)
            model.isScrollable -> {
                val maxTextureSize = ScreenMetrics.maxTextureSize
                val bitmapDataSize = max(imageSize.scaledWidth, imageSize.scaledHeight)
                if (bitmapDataSize >= maxTextureSize) {
                    // The larger scaled side is split into at least 3 parts by integer division,
                    // e.g. 10000 / 4096 = 2 gives 3 parts and 20000 / 4096 = 4 gives 4.
                    val parts = max(bitmapDataSize / maxTextureSize, 3)
                    createRecyclerView(context, model, parts, isWide, imageSize)
                } else {
                    createScrollView(context, model, isWide, imageSize)
                }
            }
            else -> {
                if (model.isZoomable) createTouchImageView(context, model)
                else createImageView(context, model)
            }
        }
    }
}
