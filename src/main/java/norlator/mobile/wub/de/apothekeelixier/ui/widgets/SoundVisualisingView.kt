/*
 * Draws a horizontal wave across the view's vertical centre whose height follows a sound level
 * passed to setAmp. Three ValueAnimators write fields that onDraw reads: amplitude eases toward
 * each new level, phase shifts the wave sideways and scale flips it between upright and inverted.
 * Only amplitude updates call invalidate(), so new frames come from setAmp calls or other
 * invalidations and pick up whatever phase and scale hold then. Phase and scale move only after
 * startAnimation, and visibility changes pause or resume them.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import de.wortundbildverlag.mobil.torvania.R
import kotlin.math.PI
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class SoundVisualisingView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	private val density: Float = context.resources.displayMetrics.density
	private val path: Path = Path()
	private var prevX: Float = 0f
	private var prevY: Float = 0f
	private var currentY: Float = 0f
	private var currentX: Float = 0f
	private var amplitude: Float = 0f
	private var scale = 1.0f

	private var phase: Float = 0f
	private var amplitudeAnimator: ValueAnimator? = null
	private var running: Boolean = false
	private var phaseAnimator: ValueAnimator? = null
	private var scaleAnimator: ValueAnimator? = null

	private fun waveEnvelope(currentPosition: Float, totalWidth: Int, maxAmp: Float, minAmp: Float): Float {
		return evaluateEnvelope(currentPosition, totalWidth, maxAmp, minAmp)
	}

	private fun evaluateEnvelope(currentPosition: Float, totalWidth: Int, maxAmp: Float, minAmp: Float): Float {
		// Parabola through (0, minAmp), (totalWidth/2, -maxAmp) and (totalWidth, minAmp). With the
		// 5 and 2 used in onDraw, the edges give 2 and the centre gives -5, so the sign flips
		// partway across and the wave is tallest in the middle.
		val a = (4 * (maxAmp + minAmp) / (totalWidth.toDouble().pow(2)).toFloat())
		val b = (-4 * (maxAmp + minAmp) / (totalWidth) * currentPosition)
		val c = minAmp
		return (a * currentPosition.toDouble().pow(2) + b + c).toFloat()
	}

	private fun scaleToHeight(value: Float): Float {
		// Makes wave height proportional to view height: a view 400 px tall at density 2 gives 200
		// / 80 = 2.5. measuredHeight / 2 is integer division.
		return value * (((measuredHeight) / 2) / (density * 40f));
	}

	private val paint = Paint().apply {
		color = ContextCompat.getColor(context, R.color.on_surface)
		flags = Paint.ANTI_ALIAS_FLAG
		style = Paint.Style.STROKE
		strokeWidth = 6f
	}

	private fun onAmplitudeUpdate(it: ValueAnimator) {
		this.amplitude = it.animatedValue as Float
		invalidate()
	}

	private fun onPhaseUpdate(it: ValueAnimator) {
		this.phase = it.animatedValue as Float
	}

	private fun onScaleUpdate(it: ValueAnimator) {
		this.scale = it.animatedValue as Float
	}

	fun startAnimation() {
		running = true
		phaseAnimator?.cancel()
		phaseAnimator = ValueAnimator().apply {
			setFloatValues(-PI.toFloat() / 4f, PI.toFloat() / 4f)
			duration = 400
			addUpdateListener { onPhaseUpdate(it) }
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.REVERSE
			start()
		}
		scaleAnimator?.cancel()
		scaleAnimator = ValueAnimator().apply {
			setFloatValues(1f, -1f)
			duration = 300
			interpolator = AccelerateDecelerateInterpolator()
			addUpdateListener { onScaleUpdate(it) }
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.REVERSE
			start()
		}
	}

	fun stopAnimation() {
		amplitudeAnimator?.cancel()
		phaseAnimator?.cancel()
		scaleAnimator?.cancel()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		canvas.save()
		canvas.translate(0f, measuredHeight.toFloat() / 2)
		path.rewind()
		prevX = 0f
		prevY = 0f
		// Samples every 4 px, and x * PI / 16 gives one sine period per 32 samples, or 128 px.
		// Each quadTo uses the previous point as its control, so every segment is straight, and
		// after rewind the first segment starts at the origin.
		for (x in 0..measuredWidth / 4) {
			currentX = x * 4f
			currentY = (sin(x * PI / 16 + phase) * waveEnvelope(currentX, measuredWidth, 5f, 2f) * density * scaleToHeight(amplitude)).toFloat() * scale
			path.quadTo(prevX, prevY, currentX, currentY)
			prevX = currentX
			prevY = currentY
		}
		canvas.drawPath(path, paint)
		canvas.restore()
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		if (visibility != View.VISIBLE) {
			stopAnimation()
		} else if (running) {
			phaseAnimator?.start()
			scaleAnimator?.start()
		}
	}

	fun setAmp(value: Float) {
		// Maps the level logarithmically: 100 gives 0, 1000 gives 3, and 100000 gives 9, which is
		// capped to 8. Levels below 100 give negative values.
		val scaled = min((log10(value.toDouble()) - 2) * 3, 8.0)
		amplitudeAnimator?.cancel()
		if (amplitudeAnimator == null) {
			amplitudeAnimator = ValueAnimator().apply {
				duration = 100;
				addUpdateListener { onAmplitudeUpdate(it) }
			}
		}
		// Starts from the amplitude currently shown, so a new level that arrives mid-animation
		// continues from there instead of jumping.
		amplitudeAnimator?.setFloatValues(amplitude, scaled.toFloat())
		amplitudeAnimator?.start()
	}

	companion object
}
