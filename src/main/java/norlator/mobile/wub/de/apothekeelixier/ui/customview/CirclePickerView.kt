/*
 * Draws a half ring of adapter labels along the bottom of the view, with the selected label bold
 * at the top and neighbors rotated one slot at a time to each side, separated by divider lines.
 * Drags inside the ring become angles in computeScrollAngle. scrollRingBy then adds these angles
 * to angleOffset and moves selectedItem whenever the offset passes half a slot. On release, a
 * short animator shrinks the offset back to zero. Paths and rotation matrices are cached in
 * updatePaths on each size change, and onDraw depends on them.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.wortundbildverlag.mobil.torvania.R
import de.wortundbildverlag.mobil.torvania.R.styleable as AttributeIds
import java.security.InvalidParameterException
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.pow

class CirclePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

  /**
   * Paint for labels beside the selected one; its style comes from a text appearance in init and
   * its color from onAttachedToWindow.
   */
  private val unselectedTextPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

  private var selectedTextPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Drawn clipped to the ring; its bounds become the outer circle's square in updatePaths.
   */
  private var background: Drawable

  private var indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  private var dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Gaps that shorten each divider at the inner edge (bottom) and outer edge (top) of the ring.
   */
  private var textBottomMargin: Float = 0f

  private var textTopMargin: Float = 0f

  private var ringWidth = -1f

  private var outerRadiusToWidthRatio = 0.5f

  private var innerRadiusToWidthRatio = 0.25f

  /**
   * Degrees one item occupies along the ring, after scaleToScreen has enlarged the attribute
   * value.
   */
  private var anglePerItem: Float = 0f

  /**
   * Level-0 outer radius from onMeasure; ringOuterRadius adds level ring widths on top.
   */
  private var outerRadius: Float = -1f

  private var level: Int = 0

  /**
   * Rotation in degrees of the whole ring relative to the selected item standing at the top;
   * scrollRingBy keeps it within plus or minus anglePerItem.
   */
  private var angleOffset: Float = 0f

  /**
   * Labels from the attributes, used here only to build a preview adapter in the layout editor.
   */
  private var items: Array<CharSequence>

  /**
   * While null, scrolling does nothing and no labels are drawn.
   */
  var circleAdapter: CircleAdapter? = null

  /**
   * When the adapter isInfinite, this index and the neighbor indices drawItems requests can go
   * below zero or past size, so such an adapter's get must accept any Int.
   */
  var selectedItem: Int = 0

  private var innerRadius = -1F

  private var ringOuterRadius = -1F

  private var textRadius = -1F

  private val center = PointF(0f, 0f)

  /**
   * Length of the text circle; computeScrollAngle divides drag length by it to get degrees.
   */
  private var textCircumference = -1F

  private val clipRegion = Path()

  private val textPath = Path()

  private val ringOuterPath = Path()

  private val ringInnerPath = Path()

  /**
   * Only turns text appearance styles into paints.
   */
  private val textView: TextView

  init {
    setWillNotDraw(false)
    textView = TextView(context)

    unselectedTextPaint.apply {
      color = Color.RED
      textSize = 60f
      textAlign = Paint.Align.CENTER
    }

    indicatorPaint.run {
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
    }

    dividerPaint.run {
      strokeCap = Paint.Cap.ROUND
      style = Paint.Style.STROKE
    }

    selectedTextPaint.set(unselectedTextPaint)
    selectedTextPaint.typeface = Typeface.DEFAULT_BOLD

    val array = context.obtainStyledAttributes(attrs, AttributeIds.CirclePickerView)
    level = array.getInt(3, 0)
    background = array.getDrawable(1) ?: ColorDrawable(Color.GRAY)
    anglePerItem = array.getFloat(0, 30f)
    // Font scale is applied first, then density: 30 becomes 33.75 at font scale 1, and about 40.3
    // at scaled density 3.
    anglePerItem = scaleToScreen(anglePerItem)

    indicatorPaint.run {
      color = array.getColor(12, Color.BLACK)
      strokeWidth = array.getDimension(13, 10F)
    }
    textTopMargin =
        array.getDimension(9, 20F)
    textBottomMargin =
        array.getDimension(7, 20F)

    dividerPaint.color =
        array.getColor(8, Color.BLACK)

    outerRadiusToWidthRatio = array.getFloat(4, 0.5f)
    innerRadiusToWidthRatio = array.getFloat(2, 0.25f)

    // Order matters: the unselected paint is copied before the second appearance replaces the text
    // view's paint.
    textView.run {
      setTextAppearance(
          context,
          array.getResourceId(
              11,
              R.style.AndroidH2Regular))
      unselectedTextPaint.set(paint)
      setTextAppearance(
          context,
          array.getResourceId(
              6,
              R.style.AndroidH2Bold))
      selectedTextPaint.set(paint)
    }

    // set(paint) copied the text view's alignment as well, so CENTER is restored; drawTextOnPath
    // then centers each label on the middle of its arc.
    unselectedTextPaint.textAlign = Paint.Align.CENTER
    selectedTextPaint.textAlign = Paint.Align.CENTER

    items = array.getTextArray(5) ?: arrayOf()

    array.recycle()
  }

  private fun scaleToScreen(anglePerItem: Float): Float {
    return applyDensityScale(applyFontConfigScale(anglePerItem))
  }

  private fun applyFontConfigScale(anglePerItem: Float): Float {
    // Adds 1.25 raised to the font scale, divided by 10, times the angle: at font scale 1, 30
    // becomes 30 + 0.125 × 30 = 33.75.
    return anglePerItem + (1.25.pow(this.resources.configuration.fontScale.toDouble()).toFloat()) / 10f * anglePerItem
  }

  private fun applyDensityScale(anglePerItem: Float): Float {
    return anglePerItem + (1.25.pow(this.resources.displayMetrics.scaledDensity.toDouble()).toFloat()) / 10f * anglePerItem
  }

  private fun startSnapAnimation() {
    // Cancelling first keeps two animators from scaling the offset at once.
    animator?.cancel()
    animator = ValueAnimator.ofFloat(1f, 0f).apply {
      duration = 200
      addUpdateListener {
        // The value falls from 1 to 0, and each frame multiplies the current offset by it, so 10°
        // with values 0.8, 0.5 and 0 goes 8, 4, 0; selectedItem is left unchanged.
        angleOffset *= it.animatedValue as Float
        invalidate()
      }
    }
    animator!!.start()
  }

  private fun updatePaths() {
    clipRegion.reset()
    textPath.reset()
    ringOuterPath.reset()
    ringInnerPath.reset()
    dividerPath.reset()
    rightRotation.reset()
    leftRotation.reset()
    leftHalfRotation.reset()
    rightHalfRotation.reset()

    // With outerRadius 500, ringWidth 250 and level 0, the ring spans 250 to 500, text radius is
    // 375 and the text circumference is about 2356.
    ringOuterRadius = outerRadius + (level * ringWidth)
    innerRadius = ringOuterRadius - ringWidth
    textRadius = (innerRadius + ringOuterRadius) / 2f
    textCircumference = (textRadius * 2) * PI.toFloat()

    outerBounds.set(
        center.x - ringOuterRadius,
        center.y - ringOuterRadius,
        center.x + ringOuterRadius,
        center.y + ringOuterRadius)
    innerBounds.set(
        center.x - innerRadius,
        center.y - innerRadius,
        center.x + innerRadius,
        center.y + innerRadius)
    textBounds.set(
        center.x - textRadius,
        center.y - textRadius,
        center.x + textRadius,
        center.y + textRadius)

    // Rotations are about the center; negative angles turn counterclockwise on screen, so
    // leftRotation moves a path one slot to the left at the top.
    leftRotation.preRotate(-anglePerItem, center.x, center.y)
    rightRotation.preRotate(anglePerItem, center.x, center.y)
    leftHalfRotation.preRotate(-anglePerItem / 2, center.x, center.y)
    rightHalfRotation.preRotate(anglePerItem / 2, center.x, center.y)

    // Arc angles run clockwise from 3 o'clock, so 270 points straight up and this arc is the top
    // slot, centered on the vertical.
    textPath.addArc(textBounds, 270 - anglePerItem / 2f, anglePerItem)

    // Vertical segment across the top of the ring, inset by the two margins; drawItems turns it
    // half a slot so it sits between labels.
    val dividerStartY = center.y - innerRadius - textBottomMargin
    dividerPath.moveTo(center.x, dividerStartY)
    dividerPath.lineTo(center.x, (center.y - ringOuterRadius) + textTopMargin)

    ringOuterPath.addArc(outerBounds, 0f, 360f)
    ringInnerPath.addArc(innerBounds, 0f, 360f)
    clipRegion.addPath(ringOuterPath)
    // Even-odd fill drops the area inside both circles, leaving only the ring.
    clipRegion.addPath(ringInnerPath)
    clipRegion.fillType = Path.FillType.EVEN_ODD
    background.bounds.set(
        outerBounds.left.toInt(),
        outerBounds.top.toInt(),
        outerBounds.right.toInt(),
        outerBounds.bottom.toInt())
  }

  private val outerBounds: RectF = RectF()

  private val innerBounds: RectF = RectF()

  private val textBounds: RectF = RectF()

  private val dividerPath: Path = Path()

  private val rotatedDividerPath: Path = Path()

  private val rightRotation: Matrix = Matrix()

  private val leftRotation: Matrix = Matrix()

  private val leftHalfRotation: Matrix = Matrix()

  private val rightHalfRotation: Matrix = Matrix()

  private fun scrollRingBy(angle: Float) {
    animator?.cancel()
    val adapter = circleAdapter ?: return
    // With 30° slots, offset 10 plus 8 gives 18, which exceeds 15, so it becomes -12 and
    // selectedItem drops by one.
    angleOffset += angle
    while (angleOffset > anglePerItem / 2f &&
            (selectedItem > 0 || adapter.isInfinite)) {
      angleOffset -= anglePerItem
      selectedItem--
    }
    while (angleOffset < -anglePerItem / 2f &&
            (selectedItem < adapter.size - 1 || adapter.isInfinite)) {
      angleOffset += anglePerItem
      selectedItem++
    }
    // At an end the offset can still grow, but never past one slot: at item 0 with 30° slots, 40
    // becomes 30.
    angleOffset =
        when {
          angleOffset > anglePerItem -> anglePerItem
          angleOffset < -anglePerItem -> -anglePerItem
          else -> angleOffset
        }
    invalidate()
  }

  private fun drawItems(canvas: Canvas) {
    canvas.save()
    // Rotating the whole canvas lets labels and dividers follow the finger between item changes.
    canvas.rotate(angleOffset, center.x, center.y)
    val adapter = circleAdapter ?: return
    drawItemText(canvas, textPath, adapter, selectedItem, selectedTextPaint)
    // Each side counts down from 90 + anglePerItem one slot at a time, so 30° slots give four
    // neighbors per side: enough for the visible 90° plus up to one slot of offset.
    var angleToDraw = 90F + anglePerItem
    var i = selectedItem
    var angleToDraw2 = 90F + anglePerItem

    // These paths are rotated cumulatively, one slot further out on each pass; the first divider
    // sits half a slot left of the top, between the selected label and its neighbor.
    scratchPath.set(textPath)
    rotatedDividerPath.set(dividerPath)
    rotatedDividerPath.transform(leftHalfRotation)
    while (angleToDraw > 0F &&
        (i > 0 || adapter.isInfinite)) {
      angleToDraw -= anglePerItem
      i--
      scratchPath.transform(leftRotation)
      drawItemText(canvas, scratchPath, adapter, i, unselectedTextPaint)
      canvas.drawPath(rotatedDividerPath, dividerPaint)
      rotatedDividerPath.transform(leftRotation)
    }

    // The same walk runs on the right with rising indices, stopping after size - 1 unless the
    // adapter is infinite.
    scratchPath.set(textPath)
    rotatedDividerPath.set(dividerPath)
    rotatedDividerPath.transform(rightHalfRotation)
    var i2 = selectedItem
    while (angleToDraw2 > 0 &&
        (i2 < adapter.size - 1 || adapter.isInfinite)) {
      angleToDraw2 -= anglePerItem
      i2++
      scratchPath.transform(rightRotation)
      drawItemText(canvas, scratchPath, adapter, i2, unselectedTextPaint)
      canvas.drawPath(rotatedDividerPath, dividerPaint)
      rotatedDividerPath.transform(rightRotation)
    }
    canvas.restore()
  }

  private val scratchPath = Path()

  private fun drawItemText(
    canvas: Canvas,
    path: Path,
    adapter: CircleAdapter,
    indexItem: Int,
    textPaint: TextPaint
  ) {
    val text = adapter[indexItem]
    val splitText = text.lines()
    // Each line is drawn one line height further below the clockwise path, that is, toward the
    // center: with top -50 and descent 10, two lines land at -10 and 50, while an odd count starts
    // at +10.
    val height = -textPaint.fontMetrics.top + textPaint.fontMetrics.descent
    val yOffset = if (splitText.size % 2 == 0)
      -textPaint.fontMetrics.descent else textPaint.fontMetrics.descent
    splitText.forEachIndexed { index, s ->
      canvas.drawTextOnPath(s, path, 0f, index * height + yOffset, textPaint)
    }
  }

  private fun computeScrollAngle(vector: PointF, scrollStart: PointF): Float {
    // The detector's distances are the previous minus the current position, so destination is the
    // previous touch point relative to the center.
    val start = PointF(scrollStart.x - center.x, scrollStart.y - center.y)
    val destination = PointF(start.x + vector.x, start.y + vector.y)
    // The sign of the cross product gives the direction of rotation around the center
    val det = start.x * destination.y - start.y * destination.x
    val reverse = if (det >= 0) -1f else 1f
    // Drag length counts as arc length on the text circle: 100 px on a circumference of 2356 is
    // about 15.3°. A finger moving right above the center gives a negative det, so the angle is
    // positive and the ring turns with the finger.
    return (reverse * 360f / textCircumference) *
        vector.length()
  }

  private var animator: ValueAnimator? = null

  private val gestureListener: GestureDetector.SimpleOnGestureListener = object
    : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
      val point = PointF(e.x - center.x, e.y - center.y)
      // Claiming the down only inside the ring (outer bound exclusive, inner inclusive) decides
      // whether this view receives the rest of the gesture.
      return point.length() < ringOuterRadius &&
          point.length() >= innerRadius
    }

    override fun onScroll(
        startEv: MotionEvent?,
        lastScrollEv: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
      val angle = computeScrollAngle(PointF(distanceX, distanceY), PointF(lastScrollEv.x, lastScrollEv.y))
      scrollRingBy(angle)
      return true
    }
  }

  private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Copying into a new TextPaint and back changes only the color and keeps every other
    // attribute.
    val textPaintRegular = TextPaint(unselectedTextPaint)
    textPaintRegular.color =
        ContextCompat.getColor(context, de.wortundbildverlag.mobil.torvania.R.color.text_secondary_disabled)
    unselectedTextPaint.set(textPaintRegular)
    val textPaintBold = TextPaint(selectedTextPaint)
    textPaintBold.color =
        ContextCompat.getColor(context, de.wortundbildverlag.mobil.torvania.R.color.text_primary)
    selectedTextPaint.set(textPaintBold)
    if (isInEditMode && items.isNotEmpty()) {
      circleAdapter = CharSequenceAdapter(items)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops a running snap, which would otherwise keep invalidating a detached view.
    animator?.cancel()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.save()
    canvas.clipPath(clipRegion)
    background.draw(canvas)
    // The stroke is centered on the outer circle, so the clip leaves only its inner half; labels
    // are drawn after restore, without the ring clip.
    canvas.drawPath(ringOuterPath, indicatorPaint)
    canvas.restore()
    drawItems(canvas)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
    val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
    val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
    val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
    if (widthMode != View.MeasureSpec.AT_MOST || heightMode != View.MeasureSpec.AT_MOST)
      throw InvalidParameterException(
          "Only AT_MOST measure spec is supported as we have to figure out parent max size, try wrap_content layout params")
    // Same sizing as CircleClippingLayout: width 1000 with ratios 0.5 and 0.25 gives outer radius
    // 500 and ring width 250.
    outerRadius = widthSize * outerRadiusToWidthRatio
    ringWidth = widthSize * (outerRadiusToWidthRatio - innerRadiusToWidthRatio)
    val maxRingHeight = (outerRadius + (level * ringWidth)).toDouble()
    val effectiveHeight = minOf(heightSize, ceil(maxRingHeight).toInt())
    val effectiveWidth = minOf(widthSize, ceil(2 * maxRingHeight).toInt())
    setMeasuredDimension(effectiveWidth, effectiveHeight)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    center.x = w / 2f
    center.y = h.toFloat()
    // Paths are rebuilt only here, so geometry changes show after the next size change.
    updatePaths()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val handled = gestureDetector.onTouchEvent(event)
    // An up the detector leaves unhandled, such as the end of a drag that began inside the ring,
    // snaps the ring back to the selected item.
    if (!handled && event.actionMasked == MotionEvent.ACTION_UP) {
      startSnapAnimation()
      return true
    }
    return handled
  }

  companion object
}
