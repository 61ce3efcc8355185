/*
 * On every touch, a scroll view asks its ancestors not to intercept only when its first child is
 * taller than itself, for example an 800px child in a 500px view. Returning false leaves normal
 * scrolling in place.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class InnerScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    init {

        setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(
                getChildAt(0) != null && getChildAt(0).height > height
            )
            false
        }
    }
}
