/*
 * Toggles the fragment's loading overlay from a boolean loading signal.
 */
package app.norveto

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class LoadingVisibilityObserver(
  private val fragment: SpecialOffersFragment
) : (Boolean) -> Unit {
  override fun invoke(isLoading: Boolean) {
    // Looked up on each call; requireView throws if the fragment's view does not exist at that
    // time.
    val loadingLayout = fragment.requireView().findViewById<View>(ViewIds.loadingLayout) as LoadingLayout
    loadingLayout.setLoadingVisible(isLoading)
  }
}
