package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * Special frame layout that passes on click events to all its child views.
 */
class ClickPassThroughFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun setOnClickListener(l: OnClickListener?) {
        // Add the listener to all children
        for (child in children) {
            // Only children present at this call get the listener; children added later do not
            // receive clicks.
            child.setOnClickListener(l)
        }

        // Prevent calling the click listener on the layout itself
        super.setOnClickListener(null)
    }
}
