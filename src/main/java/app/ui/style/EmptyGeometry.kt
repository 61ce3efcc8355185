package app.ui.style

import android.graphics.Point
import android.graphics.Rect

/**
 * These are shared instances, and Rect and Point fields are mutable, so callers must not modify
 * them.
 */
object EmptyGeometry {
    // -1 values mark a frame or position that is not set
    val emptyRect = Rect(-1, -1, -1, -1)
    val emptyPoint = Point(-1, -1)
}
