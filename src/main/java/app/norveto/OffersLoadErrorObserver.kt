/*
 * On a failed offers load, switches the list animator to its empty child instead of the list.
 */
package app.norveto

import android.view.View
import android.widget.ViewAnimator
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

internal class OffersLoadErrorObserver(
  private val fragment: SpecialOffersFragment
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val listAnimator = fragment.requireView().findViewById<View>(ViewIds.uiSpecialOffersAnimator) as ViewAnimator
    fragment.showEmptyChild(listAnimator)
  }
}
