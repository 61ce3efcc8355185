/*
 * Detects a tap on a TextView's end drawable by testing whether the finger was lifted inside a
 * strip at the end edge. The strip is mirrored for right-to-left layouts.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Touch listener for a [TextView] that calls [onDrawableClick] when the drawable at its end is tapped.
 */
class DrawableClickListener(private val onDrawableClick: () -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val textView = view as? TextView ?: return false
        // Only the lift of the finger counts; returning false for the other actions leaves them to
        // the TextView.
        if (event.action != MotionEvent.ACTION_UP) return false
        // Index 2 of the relative drawables is the end one; without it there is nothing to tap.
        val endDrawable = textView.compoundDrawablesRelative[2] ?: return false
        // The hit strip is the drawable plus its padding: a 48 px drawable with 8 px padding gives
        // a 56 px strip.
        val drawableWidth = endDrawable.bounds.width() + textView.compoundDrawablePadding
        val onDrawable = if (textView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the end lies on the left, so the strip is measured from the
            // start padding.
            event.x <= textView.paddingStart + drawableWidth
        } else {
            event.x >= textView.width - textView.paddingEnd - drawableWidth
        }
        if (onDrawable) {
            onDrawableClick()
        }
        // The event is consumed only when it hit the drawable, so other taps still reach the text
        // field.
        return onDrawable
    }
}
