package app.navigation3

import android.graphics.Rect

/**
     * Maps the given bounds to a strip of selectorWidth along their right edge,
     * spanning from bounds.top to bounds.bottom.
     */
    internal class RightInsetFunction(
        private val selectorWidth: Int
    ) : (Rect) -> Rect {
        /**
         * For example, bounds (0, 0, 100, 40) with selectorWidth 8 give (92, 0, 100, 40).
         */
        override fun invoke(bounds: Rect): Rect {
            return Rect(bounds.right - selectorWidth, bounds.top, bounds.right, bounds.bottom)
        }
    }
