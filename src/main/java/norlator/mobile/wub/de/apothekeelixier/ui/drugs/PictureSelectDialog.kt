/*
 * Shows a titleless dialog with a close button and two option areas whose click handlers are
 * supplied by the caller. Handlers are kept in fields by the setters and only attached to the
 * views in onViewCreated, so they must be set before the dialog's view is created; later calls do
 * not reach views already bound.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import app.ui.helpers.removeTitle
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class PictureSelectDialog : BaseDialogFragment(R.layout.dialog_picture_select) {

    /**
     * Lookup cache for the current view, emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var leftClickListener: View.OnClickListener? = null
    private var rightClickListener: View.OnClickListener? = null

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window background with the dialog_rect drawable each time the dialog
        // starts.
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_rect))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewCached<TextView>(ViewIds.closeButton).setOnClickListener(this::onCloseClicked)
        // A null handler is passed through as is, leaving the area without a click action.
        findViewCached<FrameLayout>(ViewIds.leftOption).setOnClickListener(leftClickListener)
        findViewCached<FrameLayout>(ViewIds.rightOption).setOnClickListener(rightClickListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(resId: Int): T {
        val cached = viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }
        return cached as T
    }

    fun setRightClickListener(rightClickListener: View.OnClickListener?) {
        this.rightClickListener = rightClickListener
    }

    fun setLeftClickListener(leftClickListener: View.OnClickListener?) {
        this.leftClickListener = leftClickListener
    }
}
