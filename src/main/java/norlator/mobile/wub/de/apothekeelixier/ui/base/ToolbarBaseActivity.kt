package norlator.mobile.wub.de.apothekeelixier.ui.base

import androidx.annotation.LayoutRes

/**
 * An activity with a toolbar whose menu follows the shown content.
 */
abstract class ToolbarBaseActivity(@LayoutRes contentLayoutId: Int = 0) : BaseActivity(contentLayoutId) {

    /**
     * Rebuilds the toolbar menu for the content shown now.
     */
    open fun updateToolbar() {
        // Makes the system build the options menu again through onCreateOptionsMenu.
        invalidateOptionsMenu()
    }

    /**
     * Goes back one step, as the back key does.
     */
    open fun navigateBack() {
        onBackPressed()
    }
}
