/*
 * Checks before each setSelection whether the position is already selected. If it is, the spinner
 * calls its item selected listener itself with the current view, position and id.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that tells its item selected listener also when the selected item is selected again.
 */
class SpinnerSelectSame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    override fun setSelection(position: Int) {
        // Read before the super call, which updates selectedItemPosition. The spinner does not
        // report a selection that did not change.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) notifySameSelected(position)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected) notifySameSelected(position)
    }

    private fun notifySameSelected(position: Int) {
        onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
