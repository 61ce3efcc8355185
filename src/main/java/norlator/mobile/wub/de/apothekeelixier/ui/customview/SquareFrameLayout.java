/*
 * Measures a FrameLayout as a square. It picks one side length from the incoming width and height
 * specs and then remeasures the children with that length forced on both axes.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    /**
     * Each shorter constructor delegates to the next, ending in the three-argument one with null
     * attributes and a default style of 0.
     */
    public SquareFrameLayout(final Context context) {
        this(context, null);
    }

    public SquareFrameLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Only the sizes are read and the spec modes are ignored, so an AT_MOST 300 width with an
        // EXACTLY 500 height gives side 300, just as two EXACTLY specs would.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int sideSize;
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSize == 0 && heightSize == 0) {
            // If there are no constraints on size, let FrameLayout measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // These sizes come from FrameLayout's own measurement of the children, so 120 by 80
            // becomes an 80 by 80 square.
            final int minSide = Math.min(getMeasuredWidth(), getMeasuredHeight());

            // Take the minimum of the two
            setMeasuredDimension(minSide, minSide);
            return;
        } else {
            // Use the smaller side, or the only non-zero one
            if (widthSize == 0 || heightSize == 0) {
                // For example, width 0 and height 400 give side 400.
                sideSize = Math.max(widthSize, heightSize);
            } else {
                sideSize = Math.min(widthSize, heightSize);
            }
        }

        // EXACTLY on both axes makes FrameLayout size itself and its children to the square, so
        // 300 by 500 becomes 300 by 300.
        final int finalMeasureSpec = MeasureSpec.makeMeasureSpec(sideSize, MeasureSpec.EXACTLY);
        super.onMeasure(finalMeasureSpec, finalMeasureSpec);
    }
}
