package app.norveto

import android.widget.ViewAnimator
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class OffersLoadErrorObserver(
  private val fragment: SpecialOffersFragment
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val listAnimator = fragment.getCachedView(ViewIds.uiSpecialOffersAnimator) as ViewAnimator
    fragment.showEmptyChildOf(listAnimator)
  }
}
