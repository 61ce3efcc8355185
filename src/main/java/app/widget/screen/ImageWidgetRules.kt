/*
 * Chooses and runs a loading strategy for an image widget whenever ShouldLoadWidget's stream
 * emits. On true, the image's real size is decoded from the file and the widget is loaded by one
 * of four strategies. These are a region cropped around its center point, a downscaled bitmap when
 * scrollable, a Picasso load sized by ImageDimensionsReader when zoomable, or a plain fitted file
 * load. On false the drawable is cleared. Scrollable and zoomable widgets wrap their ImageView as
 * the first child of a ViewGroup.
 */
package app.widget.screen

import android.annotation.SuppressLint
import android.graphics.BitmapRegionDecoder
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorImageScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.ImageDimensionsReader
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.ui.helpers.logWarning
import app.ui.helpers.LoggingErrorConsumer
import app.ui.style.EmptyGeometry
import app.ui.style.ScaledImageSize
import app.torvania.support.ImageUtils
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ImageWidgetRules @Inject constructor(
    private val shouldLoadWidget: ShouldLoadWidget,
    private val imageResizeManager: ImageDimensionsReader
) : NorlatorScreenWidgetRules {

    @SuppressLint("CheckResult")
    override fun invoke(view: View, model: NorlatorScreenWidget) {
        if (model !is NorlatorImageScreenWidget) return

        // Each emission re-runs handleLoading, so the same view may be loaded and cleared several
        // times as the position changes; errors are only logged.
        shouldLoadWidget(model)
            .subscribe(handleLoading(model, view), LoggingErrorConsumer())
    }

    private fun handleLoading(
        model: NorlatorImageScreenWidget,
        view: View
    ): (Boolean) -> Unit = { shouldLoad ->
        val imageView = resolveImageView(view, model)

        if (shouldLoad) {
            val actualSize = ImageUtils.decodeImageSize(model.path)
            loadImageByType(model, actualSize, imageView)
        } else {
            // A null drawable drops the view's reference to the previous bitmap while the widget
            // is not meant to be loaded.
            imageView.setImageDrawable(null)
        }
    }

    private fun resolveImageView(view: View, model: NorlatorImageScreenWidget): ImageView {
        // Scrollable or zoomable widgets need a ViewGroup whose child 0 is an ImageView, and other
        // widgets need the view itself to be an ImageView; otherwise the casts throw
        // ClassCastException.
        val imageView =
            if (model.isScrollable
                || model.isZoomable) {
                view as ViewGroup
                view.getChildAt(0)
            } else {
                view
            }
        return imageView as ImageView
    }

    /**
     * Example: frame 800x600 and image 1000x700 give |800-1000| = 200 against |600-700| = 100, so
     * width is dominant; the flag is handed to ScaledImageSize.
     */
    private fun isWidthDominant(actualSize: Point, model: NorlatorImageScreenWidget): Boolean =
        (Math.abs(model.frame.width() - actualSize.x) > Math.abs(model.frame.height() - actualSize.y))

    private fun loadImageByType(model: NorlatorImageScreenWidget, actualSize: Point, view: ImageView) {
        // Branches are tested top to bottom: a set center point wins over both flags, and
        // scrollable wins over zoomable.
        when {
            model.centerPoint != EmptyGeometry.emptyPoint -> {
                try {
                    loadRegionImage(model, actualSize, view)
                } catch (e: IOException) {
                    Logger.verboseWithException("Safe image view error ", e)
                }
            }
            model.isScrollable -> {
                val scaledImageSize = ScaledImageSize(model, actualSize, isWidthDominant(actualSize, model))

                // If either scaled side reaches the maximum texture size, no load is started and
                // the view keeps whatever it showed before.
                val mRecommendedBitmapSize = ScreenMetrics.maxTextureSize
                if (scaledImageSize.scaledWidth < mRecommendedBitmapSize &&
                    scaledImageSize.scaledHeight < mRecommendedBitmapSize) {
                    loadResizedImage(model, view, scaledImageSize)
                }
            }
            model.isZoomable -> loadUriImage(model, view)

            else -> loadFileImage(model, view)
        }
    }

    /**
     * A missing file only logs a warning and leaves the view unchanged; fit() makes Picasso wait
     * for the view's measured size and scale to it.
     */
    private fun loadFileImage(model: NorlatorImageScreenWidget, imageView: ImageView) {
        val context = imageView.context

        val file = File(model.path)
        if (file.exists()) {
            Picasso.get()
                .load(file)
                .fit()
                .into(imageView)
        } else {
            logWarning("File $file does not exist!!!")
        }
    }

    // Decodes only the part of the scaled image that lies on the screen around the center point
    private fun loadRegionImage(model: NorlatorImageScreenWidget, actualSize: Point, imageView: ImageView) {
        val scaledImageSize = ScaledImageSize(model, actualSize, isWidthDominant(actualSize, model))
        val centerX = ScreenMetrics.scaleWithOffset(model.centerPoint.x)
        val centerY = ScreenMetrics.scaleByRatio(model.centerPoint.y)
        val totalWidth = scaledImageSize.width
        val totalHeight = scaledImageSize.height
        val screenWidth = ScreenMetrics.screenWidth
        val screenHeight = ScreenMetrics.screenHeight
        // Each flag is true when the scaled image, centered on the scaled center point, extends
        // past that screen edge.
        val isTopBoundaryNotAvailable = centerY - (totalHeight / 2.0) < 0
        val isLeftBoundaryNotAvailable = centerX - (totalWidth / 2.0) < 0
        val isBottomBoundaryNotAvailable = centerY + (totalHeight / 2.0) > screenHeight
        val isRightBoundaryNotAvailable = centerX + (totalWidth / 2.0) > screenWidth
        // The condition is true whenever the top overflows, and the region then starts at the
        // image row lying at screen y 0. Example: totalHeight 2000 and centerY 400 give 1000 - 400
        // = 600.
        val topBoundary: Double = if (isTopBoundaryNotAvailable && isBottomBoundaryNotAvailable || isTopBoundaryNotAvailable) {
            (totalHeight / 2.0) - centerY
        } else 0.0
        // Example: with the same values and screenHeight 1200, the result is 1000 + (1200 - 400) =
        // 1800, so rows 600 to 1800 fill the 1200-pixel screen.
        val bottomBoundary: Double = if (isTopBoundaryNotAvailable && isBottomBoundaryNotAvailable || isBottomBoundaryNotAvailable) {
            (totalHeight / 2.0) + (screenHeight - centerY)
        } else totalHeight.toDouble()
        // This is the same rule as for the top, applied horizontally: an overflowing left edge
        // starts the region at the image column lying at screen x 0.
        val leftBoundary: Double = if (isLeftBoundaryNotAvailable && isRightBoundaryNotAvailable || isLeftBoundaryNotAvailable) {
            (totalWidth / 2.0) - centerX
        } else 0.0
        // When the right side fits, the full scaled width is kept as the right edge.
        val rightBoundary: Double = if (isLeftBoundaryNotAvailable && isRightBoundaryNotAvailable || isRightBoundaryNotAvailable) {
            (totalWidth / 2.0) + (screenWidth - centerX)
        } else totalWidth.toDouble()
        // The region is decoded from the file at model.path with null options and set straight on
        // the view, without Picasso.
        val decoder = BitmapRegionDecoder.newInstance(model.path, false)
        imageView.setImageBitmap(
            decoder.decodeRegion(
                Rect(
                    leftBoundary.toInt(),
                    topBoundary.toInt(),
                    rightBoundary.toInt(),
                    bottomBoundary.toInt()
                ),
                null
            )
        )
    }

    private fun loadResizedImage(model: NorlatorImageScreenWidget, imageView: ImageView, imageParam: ScaledImageSize) {
        val creator = Picasso.get()
            .load(File(model.path))

        // Passing 0 for one side lets Picasso keep the aspect ratio while scaling to the other
        // side.
        if (imageParam.landscape) {
            creator.resize(imageParam.scaledWidth, 0)
        } else {
            creator.resize(0, imageParam.scaledHeight)
        }
        creator.into(imageView)
    }

    private fun loadUriImage(model: NorlatorImageScreenWidget, imageView: ImageView) {
        val context = imageView.context
        val uri = Uri.fromFile(File(model.path))
        // The pair from readDimensions is used as the target width and height for Picasso's
        // resize.
        val dimensions = imageResizeManager.readDimensions(uri)

        val creator = Picasso.get()
            .load(uri)

        creator
            .resize(dimensions.first, dimensions.second)
            .into(imageView)
    }

}
