/*
 * Builds the Android view for an `Image` widget model and loads its picture lazily. `createView`
 * first picks a scroll axis and computes an `ImageSizing` once. It then chooses one of four
 * layouts: a cropped, centered image when a center point is set; a tiled `RecyclerView` or a
 * scroll container for scrollable images; a `TouchImageView` for zoomable ones; or a plain fitted
 * `ImageView`. Pixels are only loaded or cleared when the position tracker emits a position for
 * which the model reports it should load. Both subscriptions live in one `CompositeDisposable`,
 * which is disposed when the widget controller sends `ON_DESTROY_VIEW` for the model's position.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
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
import app.factory.activity.ArticlePositionTracker
import app.ui.helpers.addToComposite
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.logWarning

import com.squareup.picasso.Picasso

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Image
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.ImageDimensionsReader
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseViewBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.base.OffsetView
import norlator.mobile.wub.de.apothekeelixier.ui.cache.ImageAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.cache.ImageWorker
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.CustomHorizontalScrollView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.CustomVerticalScrollView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.TouchImageView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.WidgetController

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.IOException

import javax.inject.Inject

import kotlin.math.max

import io.reactivex.disposables.CompositeDisposable

@ActivityScope
class ImageViewBuilder @Inject constructor(
    private val navigationController: ArticlePositionTracker,
    private val widgetController: WidgetController,
    private var imageResizeManager: ImageDimensionsReader)
    : BaseViewBuilder<Image>() {

    /**
     * Reads the image's pixel size from the file and derives a size that fills the frame along one
     * axis while keeping the aspect ratio. For example, a horizontal image of 1000x500 in a frame
     * 100 high at scale 2 gets h = 200 and w = 200 * 1000 / 500 = 400.
     */
    private class ImageSizing(model: Image, val isHorizontal : Boolean) {
        /**
         * Raw pixel dimensions returned by `ImageUtils.decodeImageSize` for the file at
         * `directoryPath` + `path`.
         */
        val originalWidth : Int
        val originalHeight : Int
        /**
         * On-screen size: one side equals the frame side times `ScreenMetrics.scale`, and the
         * other follows from the aspect ratio.
         */
        val scaledWidth: Int
        val scaledHeight : Int

        init {
            // scale to the frame height for horizontal images, to the frame width otherwise
            val size = ImageUtils.decodeImageSize(model.directoryPath!! + model.path!!)
            this.originalWidth = size.x
            this.originalHeight = size.y
            val rect = model.frame

            if (isHorizontal) {
                var h = (rect.height() * ScreenMetrics.scale).toInt()
                val w = h * size.x / size.y
                scaledWidth = w
                scaledHeight = h

            } else {
                var w = (rect.width() * ScreenMetrics.scale).toInt()
                val h = w * size.y / size.x
                scaledHeight = h
                scaledWidth = w
            }
        }
    }


    /**
     * Used for scroll containers. Picasso keeps the aspect ratio when one target side is 0, so a
     * horizontal image is fixed to `scaledWidth` and a vertical one to `scaledHeight`.
     */
    private fun loadResizedImage(ctx: Context, model: Image, imageView: ImageView, imageSizing: ImageSizing) {
        // for scrollable images
        val uri = model.directoryPath!! + model.path!!
        val load = if (imageSizing.isHorizontal) {
              Picasso.get()
                .load(File(uri))
                .resize(imageSizing.scaledWidth, 0)
        } else  {
            Picasso.get()
                .load(File(uri))
                .resize(0, imageSizing.scaledHeight)
        }
        load.into(imageView)

    }

    /**
     * Used for zoomable images. The target size comes from `ImageDimensionsReader`, with `first`
     * taken as the width and `second` as the height for Picasso's `resize`.
     */
    private fun loadSizedImage(ctx: Context, model: Image, imageView: ImageView) {

        // for zoomable images
        val uri = Uri.fromFile(File(model.directoryPath!! + model.path!!))
        val imageSize = imageResizeManager.readDimensions(uri)
        Picasso.get()
            .load(uri)
            .resize(imageSize.first, imageSize.second)
            .into(imageView)
    }

    /**
     * Places the view's top-left corner in screen pixels. x goes through `scaleWithOffset` and y
     * through `scaleByRatio`, unless a pin overrides x.
     */
    private fun positionView(model: Image, view: View) {
        var x = ScreenMetrics.scaleWithOffset(model.frame.left)
        val y = ScreenMetrics.scaleByRatio(model.frame.top)

        // images pinned left or to both edges start at the left edge of the screen
        model.pinImage?.apply {
            when (this) {
                Image.ImageScrollPin.LEFT -> x = 0
                // A right pin keeps the frame's left edge but scales it with the plain factor.
                // `createScrollLayoutParams` then widens such a view from this x to the right
                // screen edge.
                Image.ImageScrollPin.RIGHT -> x = (model.frame.left * ScreenMetrics.scale).toInt()
                Image.ImageScrollPin.BOTH -> x = 0
                else -> {}
            }
        }

        view.apply {
            setX(x.toFloat())
            setY(y.toFloat())
        }
    }

    /**
     * Compares frame size (unscaled) with raw pixel size on each axis. For example, a frame of
     * 300x200 and an image of 1200x250 give 900 against 50, so it scrolls horizontally. A tie
     * gives vertical.
     */
    private fun isHorizontalScroll(model: Image): Boolean {
        // scroll horizontally when the image width differs more from the frame than its height does
        val size = ImageUtils.decodeImageSize(model.directoryPath!! + model.path!!)
        val virtualRatio = Math.abs(model.frame.width() - size.x)
        val virtualVert = Math.abs(model.frame.height() - size.y)
        return virtualRatio > virtualVert
    }

    private fun layoutPlainImage(model: Image, imageView: ImageView): ImageView {

        imageView.layoutParams = createImageLayoutParams(model)
        positionView(model, imageView)
        return imageView
    }


    /**
     * Shows a large scrollable image as a list of pieces through `ImageAdapter` with an in-memory
     * cache. The adapter receives the file, the rect, the divider `div` and the same orientation
     * as the layout manager.
     */
    @SuppressLint("WrongConstant")
    private fun createRecyclerView(ctx: Context,
                                   model: Image,
                                   rect: Rect,
                                   fileName: String,
                                   div: Int,
                                   horizontal: Boolean, sizing : ImageSizing) : RecyclerView {


        var orientation  = if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        val recyclerView = RecyclerView(ctx)
        recyclerView.layoutParams = createScrollLayoutParams(model, sizing)
        positionView(model, recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(ctx, orientation, false)
        val adapter = ImageAdapter(ctx, rect, fileName, div, orientation, ImageWorker.CacheMode.MEM_CACHE, null)
        recyclerView.adapter = adapter
        return recyclerView
    }


    /**
     * Sizes and places the view so that it covers exactly the on-screen part of the image centered
     * on `centerPoint`.
     */
    private fun positionCenterImage(model: Image, imageView: ImageView, imageSizing: ImageSizing): ImageView {

        val center = model.centerPoint!!

        // x , y represent central point of image
        val x = ScreenMetrics.scaleWithOffset(center.x).toDouble()
        val y = ScreenMetrics.scaleByRatio(center.y).toDouble()

        // If image width &/ height > distance of center point from corner (left, right, top, bottom),
        // Crop or center the image accordingly. Otherwise center the whole image on center point

        val cropTop = (y - imageSizing.originalHeight / 2.0) < 0
        val cropLeft = (x - imageSizing.originalWidth / 2.0) < 0
        val cropBottom = (y + imageSizing.originalHeight / 2.0) > ScreenMetrics.screenHeight
        val cropRight = (x + imageSizing.originalWidth / 2.0) > ScreenMetrics.screenWidth

        // Trace for a screen 1080 wide with x = 100 and an image 400 wide: 100 - 200 < 0 sets
        // `cropLeft`, so left = 0 and width = 100 + 200 = 300. That matches the 300-pixel region
        // `loadSafeBitmap` decodes.
        val left = if (cropLeft) 0 else (x - imageSizing.originalWidth / 2.0).toInt()
        val top = if (cropTop) 0 else (y - imageSizing.originalHeight / 2.0).toInt()

        var width = imageSizing.originalWidth
        var height = imageSizing.originalHeight

        // assign dimensions to layout params
        if (cropLeft && cropRight) {
            width = ScreenMetrics.screenWidth
        } else if (cropLeft) {
            width = (x + imageSizing.originalWidth / 2.0).toInt()
        } else if (cropRight) {
            width = ((ScreenMetrics.screenWidth - x) + imageSizing.originalWidth / 2.0).toInt()
        }

        if (cropTop && cropBottom) {
            height = ScreenMetrics.screenHeight
        } else if (cropTop) {
            height = (y + imageSizing.originalHeight / 2.0).toInt()
        } else if (cropBottom) {
            height = ((ScreenMetrics.screenHeight - y) + imageSizing.originalHeight / 2.0).toInt()
        }

        // `CENTER` draws the bitmap unscaled. Because the view has the same size as the decoded
        // region, the image appears at 1:1 pixels.
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.layoutParams = RelativeLayout.LayoutParams(width, height)
        imageView.setX(left.toFloat())
        imageView.setY(top.toFloat())

        return imageView
    }



    /**
     * Wraps the image view in a custom horizontal or vertical scroll view. Each of these is both a
     * `FrameLayout` for layout and an `OffsetView`, which receives the model's offset times
     * `ScreenMetrics.scale`.
     */
    private fun createScrollContainer(
            ctx: Context,
            model: Image,
            imageView: ImageView,
            horizontal: Boolean, imageParam : ImageSizing): View {

        val view: FrameLayout
        val customScrollView: OffsetView
        if (horizontal) {
            val horizontalScrollView = CustomHorizontalScrollView(ctx)
            view = horizontalScrollView
            customScrollView = horizontalScrollView
        } else {
            val verticalScrollView = CustomVerticalScrollView(ctx)
            view = verticalScrollView
            customScrollView = verticalScrollView
        }

        view.layoutParams = createScrollLayoutParams(model, imageParam)
        positionView(model, view)
        val offset = (model.offset * ScreenMetrics.scale).toInt()
        customScrollView.setOffset(offset)
        view.addView(imageView)
        return view
    }

    /**
     * Gives the zoomable view the frame's scaled size and position. Touch handling is left to
     * `TouchImageView`.
     */
    private fun layoutZoomableImage(model: Image, zoomableImageView: ImageView): ImageView {
        zoomableImageView.layoutParams = createImageLayoutParams(model)
        positionView(model, zoomableImageView)
        return zoomableImageView
    }

    /**
     * Sizes a scroll container or tile list. The height is always the scaled frame height. The
     * width starts as the scaled frame width and changes only when a pin is set.
     */
    private fun createScrollLayoutParams(model: Image, params: ImageSizing): RelativeLayout.LayoutParams {

        var width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        // pinned images are widened towards the screen edges, but never beyond the scaled image width
        model.pinImage?.apply {
            when (this) {
                // Example at scale 3 with a frame 100 wide and left = 20: the `LEFT` pin gives 300
                // + 60 = 360, reaching from the screen's left edge to the frame's right edge.
                Image.ImageScrollPin.LEFT ->  width = (model.frame.width() * ScreenMetrics.scale + model.frame.left * ScreenMetrics.scale).toInt()
                Image.ImageScrollPin.RIGHT ->  width = (ScreenMetrics.screenWidth  - model.frame.left * ScreenMetrics.scale).toInt()
                Image.ImageScrollPin.BOTH -> width = (ScreenMetrics.screenWidth)
                else -> {}
            }

            // This cap runs only inside the pin block. A pinned container is therefore never wider
            // than the scaled image, so it cannot show empty space beside it.
            if (params.scaledWidth < width) {
                width = params.scaledWidth
            }
        }

        return RelativeLayout.LayoutParams(width, height)
    }

    /**
     * Plain and zoomable views use the scaled frame size. A zero side only logs a warning, and the
     * view is still created.
     */
    private fun createImageLayoutParams(model: Image): RelativeLayout.LayoutParams {
        val width = (model.frame.width() * ScreenMetrics.scale).toInt()
        val height = (model.frame.height() * ScreenMetrics.scale).toInt()
        if (width == 0 || height == 0) {
            logWarning(this, "Creating image with 0 area - Check ScreenUtils")
        }
        return RelativeLayout.LayoutParams(width, height)
    }

    /**
     * `fit()` makes Picasso resize to the image view's measured size. A missing file only logs a
     * warning, so the view stays empty.
     */
    private fun loadFromFile(ctx: Context, model: Image, imageView: ImageView) {

        val uri = model.directoryPath!! + model.path!!
        val file = File(uri)
        if (file.exists()) {
            Picasso.get().load(file).fit().into(imageView)
        } else {
            logWarning(this, "File " + file + " does not exist!!!")
        }
    }


    /**
     * `BitmapRegionDecoder.newInstance` may throw `IOException`, which the caller in `createView`
     * catches and logs.
     */
    @Throws(IOException::class)
    private fun loadSafeBitmap(safeBitmap: Bitmap?, model: Image, imageView: ImageView, imageSizing: ImageSizing) {

        var safeBitmap : Bitmap? = safeBitmap
        // without a given bitmap, decode only the part of the image file that lies on the screen

        if (safeBitmap == null) {
            val center = model.centerPoint!!

            // x , y represent central point of image
            val x = ScreenMetrics.scaleWithOffset(center.x).toDouble()
            val y = ScreenMetrics.scaleByRatio(center.y).toDouble()

            // If image width &/ height > distance of center point from corner (left, right, top, bottom),
            // Crop or center the image accordingly. Otherwise center the whole image on center point

            val cropTop = (y - imageSizing.originalHeight / 2.0) < 0
            val cropLeft = (x - imageSizing.originalWidth / 2.0) < 0
            val cropBottom = (y + imageSizing.originalHeight / 2.0) > ScreenMetrics.screenHeight
            val cropRight = (x + imageSizing.originalWidth / 2.0) > ScreenMetrics.screenWidth

            // Region bounds are in image pixels. With x = 100 and an image 400 wide, left = 200 -
            // 100 = 100, and right stays 400 when the right side is not cropped. That gives 300
            // pixels, the width `positionCenterImage` set.
            var left = if (cropLeft) imageSizing.originalWidth / 2.0 - x else 0.0
            var top = if (cropTop) imageSizing.originalHeight / 2.0 - y else 0.0

            var right = if (cropRight) (ScreenMetrics.screenWidth-x) + imageSizing.originalWidth / 2.0 else imageSizing.originalWidth.toDouble()
            var bottom = if (cropBottom) (ScreenMetrics.screenHeight-y) + imageSizing.originalHeight / 2.0 else imageSizing.originalHeight.toDouble()
             val uri = model.directoryPath!! + model.path!!
            val region = BitmapRegionDecoder.newInstance(uri, false)
            safeBitmap = region.decodeRegion(Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()), null)
        }

        // render image onto the image view
        imageView.setImageBitmap(safeBitmap)
    }


    /**
     * Runs in this order: choose the axis, compute sizing, build the layout for the model's kind,
     * then subscribe to loading and teardown. The returned view is null only if no branch assigns
     * it; each branch shown assigns it.
     */
    override fun createView(
            model: Image,
            parentLayout: ViewGroup,
            ctx: Context, pharmacy: DalreZo?): View? {

        // `maxTextureSize` is the limit used here both to decide on tiling and to decide whether
        // to resize-load a scrollable image.
        val screenSize = ScreenMetrics.maxTextureSize
        val horizontal = isHorizontalScroll(model)
        val imageSizing = ImageSizing(model, horizontal);
        // One composite per created view, so disposing it ends only this widget's subscriptions.
        val composite = CompositeDisposable()

        var view: View? = null
        val imageView : ImageView

        // - calculate orientation
        // - load resized bitmap for scroll
        // - load resized bitmap for zoom
        // - load normal otherwise (entire image)

        // An image with a center point is a safe image.
        if (model.centerPoint != null) {
            imageView = ImageView(ctx)
            view = positionCenterImage(model, imageView, imageSizing);
        } else if (model.isScrollable) {
            imageView = ImageView(ctx)

            val imageUri = model.directoryPath!! + model.path!!
            val rect = Rect(model.frame.left, model.frame.top,
                     imageSizing.scaledWidth, imageSizing.scaledHeight)
            // Example with a scaled size of 6000x800 and a texture limit of 4096: the divider is
            // 6000, which is at least the limit. The tile list then gets `max(6000 / 4096, 3) =
            // 3`, so tiling always uses a divider of at least 3.
            val divider = max(imageSizing.scaledWidth, imageSizing.scaledHeight)

            view = if (divider >= screenSize) {
                createRecyclerView(ctx, model, rect, imageUri, max( (divider / screenSize), 3), horizontal, imageSizing)
            } else {
                createScrollContainer(ctx, model, imageView, horizontal, imageSizing)
            }
        } else if (model.isZoomable) {
            // Typed as `ImageView` so that every branch shares one `val` assigned exactly once.
            imageView = TouchImageView(ctx)
            view = layoutZoomableImage(model, imageView)
        } else {
            imageView = ImageView(ctx)
            // swallow clicks on plain images
            imageView.setOnClickListener { }
            view = layoutPlainImage(model, imageView)
        }

        var bitmap: Bitmap? = null

        val loadDisposable : Disposable =
            navigationController.currentPositionObservable.subscribe({
                // `shouldLoadWidget` decides for each emitted position whether pixels are needed.
                // This is why loading happens here rather than while the layout is being built.
                val shouldLoad = model.shouldLoadWidget(it)
                if (shouldLoad) {
                    if (model.centerPoint != null) {
                        try {
                            loadSafeBitmap(bitmap, model, imageView, imageSizing)
                        } catch (e: IOException) {
                            Logger.verboseWithException("Safe image view error ", e)
                        }

                    } else if (model.isScrollable) {
                        // A scrollable image is loaded into `imageView` only when at least one
                        // original side is below the texture limit.
                        if (imageSizing.originalWidth < screenSize ||
                            imageSizing.originalHeight < screenSize) {
                            loadResizedImage(ctx, model, imageView, imageSizing)
                        }
                    } else if (model.isZoomable) {
                        loadSizedImage(ctx, model, imageView)
                    } else {
                        loadFromFile(ctx, model, imageView)
                    }
                } else {
                    // When the widget should not be shown, the drawable is cleared so the view
                    // stops referencing the image. Any held bitmap is recycled and forgotten.
                    imageView.setImageDrawable(null)
                    if (bitmap != null) {
                        bitmap?.recycle()
                        bitmap = null
                    }
                }
            })

            // The composite collects this subscription so the destroy event below can cancel it
            // together with the listener.
            composite.addToComposite(loadDisposable)

            // Only events whose position matches this model's position are handled.
            // `ON_DESTROY_VIEW` disposes the composite, which ends both the loading subscription
            // and this listener. Errors are logged through `logErrorWithThrowable`.
            val widgetControllerDisposable =
            widgetController.widgetEvents().filter { it.position == model.position}.subscribe(
                    { observableWithIndex ->
                        when (observableWithIndex.type) {
                            WidgetController.WidgetEventType.ON_DESTROY_VIEW -> {
                                composite.dispose()
                            }
                            else -> {}
                        } },
                    { x -> logErrorWithThrowable(this, "WidgetController error",x )})

            composite.addToComposite(widgetControllerDisposable)


        return view
    }


}
