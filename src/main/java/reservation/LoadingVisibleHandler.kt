/*
 * Passes each visibility flag to the fragment's LoadingLayout, found by the loadingLayout id, to
 * show or hide its loading state.
 */
package reservation

import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout

class LoadingVisibleHandler(private val fragment: MakeReservationFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        applyLoading(visible)
    }

    private fun applyLoading(visible: Boolean) {
        fragment.findViewCached<LoadingLayout>(ViewIds.loadingLayout).setLoadingVisible(visible)
    }
}
