/*
 * Draws its bitmap itself at an offset that a SlideAnimation moves linearly from start to end.
 * playAnimation computes the frame size in pixels and the travel distance; the animation writes
 * offsetX and offsetY and requests a redraw; onDraw paints the bitmap shifted by them. Bitmap
 * drawables are kept in bitmap instead of being passed to ImageView, so playAnimation must run
 * after the image is set.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.ImageView
import app.torvania.support.Logger
import app.torvania.support.ScreenMetrics
import app.ui.style.RepeatMode
import app.ui.style.SlideDirection
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAnimationWidget

/**
 * Animation widget of the second issue format: slides its image (larger than the widget frame)
 * through the frame in the widget's direction, endlessly, restarting or going back and forth
 * ([RepeatMode.PING_PONG], each way in half the animation time).
 */
@SuppressLint("ViewConstructor")
class NorlatorAnimationView(context: Context, private val widget: NorlatorAnimationWidget) : ImageView(context) {

    /**
     * Set through setImageBitmap or a BitmapDrawable; while it is null, nothing is drawn and
     * playAnimation returns at once.
     */
    private var bitmap: Bitmap? = null
    private var offsetX = 0
    private var offsetY = 0
    private val drawMatrix = Matrix()

    fun playAnimation() {
        val image = bitmap ?: return
        // The frame's right and bottom, scaled to pixels, are the visible extent; right 300 with
        // scale 2 gives screenW 600.
        val screenW = (widget.frame.right * ScreenMetrics.getScale()).toInt()
        val screenH = (widget.frame.bottom * ScreenMetrics.getScale()).toInt()
        // For PING_PONG each direction takes half the time, so one trip there and back lasts
        // animationTime; 4000 ms gives 2000 ms each way.
        val animationTime = widget.animationTime.toLong().let { if (widget.mode == RepeatMode.PING_PONG) it / 2 else it }
        val slide = when (widget.direction) {
            // The offset runs between 0 and the negative overhang: with an image 1000 wide and
            // screenW 600, LEFT_RIGHT goes from -400 to 0, moving the image right until its left
            // edge meets the frame's.
            SlideDirection.LEFT_RIGHT -> SlideAnimation(-image.width + screenW, 0, 0, 0, animationTime)
            SlideDirection.RIGHT_LEFT -> SlideAnimation(0, -image.width + screenW, 0, 0, animationTime)
            SlideDirection.TOP_BOTTOM -> SlideAnimation(0, 0, -image.height + screenH, 0, animationTime)
            SlideDirection.BOTTOM_TOP -> SlideAnimation(0, 0, 0, -image.height + screenH, animationTime)
            else -> {
                Logger.verbose("Unsupported animation direction " + widget.direction)
                return
            }
        }
        // Any mode other than LOOPING or PING_PONG keeps Animation's default RESTART.
        slide.repeatCount = Animation.INFINITE
        when (widget.mode) {
            RepeatMode.LOOPING -> slide.repeatMode = Animation.RESTART
            RepeatMode.PING_PONG -> slide.repeatMode = Animation.REVERSE
            else -> {}
        }
        startAnimation(slide)
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            drawMatrix.reset()
            drawMatrix.setTranslate(offsetX.toFloat(), offsetY.toFloat())
            canvas.drawBitmap(it, drawMatrix, null)
        }
        // Any non-bitmap drawable handed to ImageView is drawn on top of the bitmap.
        super.onDraw(canvas)
    }

    /**
     * Only stored, without a redraw; the bitmap appears on the next invalidation.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Bitmap drawables bypass ImageView entirely; other drawables go to ImageView, and null
        // also stops the animation and forgets the bitmap.
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else {
            if (drawable == null) {
                clearAnimation()
                bitmap = null
            }
            super.setImageDrawable(drawable)
        }
    }

    private inner class SlideAnimation(
        private val startX: Int,
        private val endX: Int,
        private val startY: Int,
        private val endY: Int,
        duration: Long
    ) : Animation() {

        init {
            interpolator = LinearInterpolator()
            setDuration(duration)
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Linear interpolation: halfway from -400 to 0, offsetX is -200. In REVERSE mode the
            // time runs backwards, which slides the image back.
            offsetX = ((endX - startX) * interpolatedTime + startX).toInt()
            offsetY = ((endY - startY) * interpolatedTime + startY).toInt()
            postInvalidate()
        }

        /**
         * The Transformation is left untouched; the movement comes only from the offsets and
         * postInvalidate.
         */
        override fun willChangeTransformationMatrix() = false
    }
}
