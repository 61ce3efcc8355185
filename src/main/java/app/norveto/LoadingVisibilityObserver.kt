package app.norveto

import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class LoadingVisibilityObserver(
  private val fragment: SpecialOffersFragment
) : (Boolean) -> Unit {
  override fun invoke(isLoading: Boolean) {
    val loadingLayout = fragment.getCachedView(ViewIds.loadingLayout) as LoadingLayout
    loadingLayout.setLoadingVisible(isLoading)
  }
}
