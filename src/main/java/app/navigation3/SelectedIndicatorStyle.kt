/*
 * Combines normalColor with a selectedColor drawable whose RightInsetFunction maps bounds to a
 * selectorWidth-wide strip along the right edge.
 */
package app.navigation3

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class SelectedIndicatorStyle(
    @ColorInt private val selectedColor: Int,
    @ColorInt private val normalColor: Int,
    @Dimension private val selectorWidth: Int
) : ColorStateDrawable(normalColor, BoundBoxColorDrawable(selectedColor, RightInsetFunction(selectorWidth)))
