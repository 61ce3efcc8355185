/*
 * A nested scroll view whose fling override does nothing, so scrolling stops when the finger
 * lifts.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class NestedScrollNoFling @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    override fun fling(velocityY: Int) {
        // prevent fling
    }
}
