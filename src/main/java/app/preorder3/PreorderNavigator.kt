/*
 * Implements preorder navigation for a single-container layout. start shows the cart list with a
 * slide-up transition. When start is given a real cart id, it also opens that cart in a separate
 * activity. Branch picking is handed to a fragment-based picker. One disposable tracks the
 * previous-cart dialog. restart relaunches the main activity with the preorder navigation uri.
 */
package app.preorder3

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.cartlist.CartListFragment
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.preorder2.FragmentPreorderBranchPicker
import app.bravadex.PreviousCartDialog
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone.CartContentsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.preorderbranchpicker.PreorderBranchPicker
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class PreorderNavigator(private val fragmentManager: FragmentManager, private val context: Context)
  : PreorderNavigation, PreorderBranchPicker {

  private val branchPicker = FragmentPreorderBranchPicker(fragmentManager)

  /**
   * Starts as an empty disposable, so the first dispose call in showLoadPreviousCartScreen has
   * nothing to release.
   */
  private var disposable: Disposable = Disposables.empty()

  override fun openCart(cartId: Long) {
    CartContentsActivity.start(context, cartId)
  }

  override fun start(cartId: Long) {
    TransformingFragmentReplacer(fragmentManager, CartListFragment.newInstance(),
        R.id.uiPreorderMainContainer).show(SlideUpAnimations)
    // -1 means there is no cart to open; for example, start(7) shows the list and then opens cart
    // 7.
    if (cartId != -1L) {
      openCart(cartId)
    }
  }

  override fun pickPreorderBranch(cartId: Long) {
    branchPicker.pickPreorderBranch(cartId)
  }

  override fun showLoadPreviousCartScreen(context: Context, onShowPrevious: () -> Unit) {
    // Releases the disposable of the previously shown dialog before replacing it, so the earlier
    // one is not left undisposed.
    disposable.dispose()
    disposable = PreviousCartDialog(context, onShowPrevious).show()
  }

  override val appNavigation = AppNavigation.PREORDER

  override fun makeReservation(cartId: Long) {

  }

  override fun popbackToCartList() {
  }

  override fun popbackMakeReservation() {
  }

  override fun restart() {
    MainActivity.restartWithUri(context, context.getString(
        AppNavigation.PREORDER.intentNavigationUri))
  }

  override fun showAddItemScreen() {
  }

}
