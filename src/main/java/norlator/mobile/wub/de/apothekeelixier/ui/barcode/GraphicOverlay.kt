package norlator.mobile.wub.de.apothekeelixier.ui.barcode

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view drawn over the camera preview that renders a set of [Graphic]s, one per detected item.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Guards graphics so that add, remove and clear from other threads cannot change the set while
     * onDraw iterates it.
     */
    private val lock = Any()
    private val graphics = mutableSetOf<Graphic>()

    /**
     * Something drawn over the camera preview; subclasses draw in view coordinates.
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        // Redraws the whole overlay; postInvalidate may also be called from a thread other than
        // the UI thread.
        fun postInvalidate() {
            overlay.postInvalidate()
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        // Posted after the change, so the next onDraw sees the new set.
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            graphics.forEach { it.draw(canvas) }
        }
    }
}
