/*
 * A ViewGroup that shows one child inside a half-circle ring centred on its bottom edge, and clips
 * both drawing and touches to that ring. onMeasure derives the ring sizes from the available
 * width, onSizeChanged puts the circle centre at the bottom middle and rebuilds the clip path, and
 * draw clips to that path. Each step of `level` moves the ring outward by one ring width.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import de.wortundbildverlag.mobil.torvania.R.styleable as AttributeIds
import java.security.InvalidParameterException
import kotlin.math.ceil

class CircleClippingLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ViewGroup(context, attrs, defStyleAttr) {

  var circleCenter: PointF = PointF()

  /**
   * Stays -1 until onMeasure derives it from the width.
   */
  var ringWidth: Float = -1f

  var baseLevelCircleRadius = -1f

  private var outerRadius: Float = 0f

  private var innerRadius: Float = 0f

  var level: Int = 0

  var ringChildPlacementFactor: Float = 0.5f

  var outerRadiusToWidthRatio = 0.5f

  var innerRadiusToWidthRatio = 0.25f

  private val clipPath: Path = Path()

  private val ringClipPath: Path = Path()

  init {
    // Attributes are read by index in the styleable array, so these indices must follow that
    // array's order.
    context.obtainStyledAttributes(attrs, AttributeIds.CircleClippingLayout).apply {
      level = getInt(1, 0)
      outerRadiusToWidthRatio = getFloat(2, 0.5f)
      innerRadiusToWidthRatio = getFloat(0, 0.25f)
      ringChildPlacementFactor = getFloat(3, 0.5f)
      recycle()
    }
    // ViewGroup skips its own drawing by default, so without this the clipping in draw would not
    // run.
    setWillNotDraw(false)
  }

  // Ring-shaped clip: outer circle minus inner circle through the even-odd fill rule
  protected fun updateClipPath() {
    clipPath.reset()
    ringClipPath.reset()
    clipPath.fillType = Path.FillType.EVEN_ODD
    // With width 400 and ratios 0.5 and 0.25, the base radius is 200 and the ring width is 100; at
    // level 1 the outer radius is 300 and the inner radius is 200.
    outerRadius = baseLevelCircleRadius + (level * ringWidth)
    innerRadius = outerRadius - ringWidth
    clipPath.addCircle(circleCenter.x, circleCenter.y, outerRadius, Path.Direction.CW)
    ringClipPath.set(clipPath)
    clipPath.addCircle(circleCenter.x, circleCenter.y, innerRadius, Path.Direction.CW)
  }

  override fun draw(canvas: Canvas) {
    canvas.save()
    canvas.clipPath(clipPath)
    super.draw(canvas)
    canvas.restore()
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    if (childCount == 0) return
    // Layout supports at most one child.
    if (childCount > 1) throw IllegalStateException()
    getChildAt(0).run {
      val left = (circleCenter.x - measuredWidth / 2).toInt()
      // The ring's top band spans y 0 to ringWidth; with ringWidth 100, factor 0.5 and a 40px
      // child, top is 30, so the child is centred in the band.
      val top = (ringWidth * (1.0 - ringChildPlacementFactor) - measuredHeight / 2).toInt()
      layout(left, top, left + measuredWidth, top + measuredHeight)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
    val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
    val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
    val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
    // Both dimensions must be AT_MOST, because the sizes are derived from the parent's maximum.
    if (widthMode != View.MeasureSpec.AT_MOST || heightMode != View.MeasureSpec.AT_MOST)
      throw InvalidParameterException(
          "Only AT_MOST measure spec is supported as we have to figure out parent max size, try wrap_content layout params")
    baseLevelCircleRadius = widthSize * outerRadiusToWidthRatio
    ringWidth = widthSize * (outerRadiusToWidthRatio - innerRadiusToWidthRatio)
    // Only the upper half of the circle shows, so the height is the outer radius and the width is
    // the diameter, each capped by the spec.
    val maxRingHeight = (baseLevelCircleRadius + level * ringWidth).toDouble()
    val effectiveHeight = minOf(heightSize, ceil(maxRingHeight).toInt())
    val effectiveWidth = minOf(widthSize, ceil(2 * maxRingHeight).toInt())
    measureChildren(
        View.MeasureSpec.makeMeasureSpec(effectiveWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(effectiveHeight, View.MeasureSpec.AT_MOST))
    setMeasuredDimension(effectiveWidth, effectiveHeight)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    circleCenter.x = w / 2f
    // The centre sits on the bottom edge, which leaves only the upper half-circle inside the view.
    circleCenter.y = h.toFloat()
    updateClipPath()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Touches count only when their distance from the centre lies strictly between the inner and
    // outer radius; all others return false.
    return Math.hypot((event.x - circleCenter.x).toDouble(), (event.y - circleCenter.y).toDouble())
        .run {
          if (outerRadius > this &&
              this > innerRadius) super.onTouchEvent(event)
          else false
        }
  }
}
