/*
 * Implements preorder navigation for a multi-pane layout, with the cart list, cart contents and
 * reservation fragments in separate containers. Before adding a fragment, it checks the fragment
 * manager, so reopening the cart or reservation already shown does nothing. Going back pops the
 * reservation and contents fragments. The cart list's transaction id is kept so start can remove
 * the old list before adding a new one. One disposable tracks whichever dialog was shown last.
 */
package app.preorder3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cartlist.CartListFragment
import app.fragment.transition.SlideLeftAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.preorder2.FragmentPreorderBranchPicker
import app.bravadex.CartContentsFragment
import app.bravadex.PreorderSearchDialog
import app.bravadex.PreviousCartDialog
import app.ui.helpers.firstFragmentOf as findFragment
import app.ui.helpers.hasFragmentInstanceOf as hasFragment
import app.ui.helpers.isPositive
import app.ui.helpers.popBackStackById as removeFragmentById
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.Preorder
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.preorderbranchpicker.PreorderBranchPicker
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass
import io.reactivex.disposables.Disposables
import reservation.MakeReservationFragment

@Preorder
class PreorderScreenNavigator(private val fragmentManager: FragmentManager)
  : PreorderNavigation, PreorderBranchPicker {

  /**
   * Begins already disposed, so the first dispose call has no effect.
   */
  private var disposable: Disposable = Disposables.disposed()
  /**
   * Zero until start runs; after that it holds the transaction id of the most recently shown cart
   * list.
   */
  private var cartListFragmentId = 0

  override fun makeReservation(cartId: Long) {
    if (fragmentManager hasFragment MakeReservationFragment::class &&
        (fragmentManager.findFragment(MakeReservationFragment::class) as MakeReservationFragment).reservationCartId == cartId) {
      return
    }
    TransformingFragmentReplacer(fragmentManager, MakeReservationFragment.newInstance(cartId),
        R.id.uiPreorderFinalize).show(SlideLeftAnimations)
  }

  override fun openCart(cartId: Long) {
    if (fragmentManager hasFragment MakeReservationFragment::class) {
      // If the reservation shown is for a different cart, the top back stack entry is popped
      // first. A reservation for the same cart is kept.
      if ((fragmentManager.findFragment(MakeReservationFragment::class) as MakeReservationFragment).reservationCartId != cartId) {
        fragmentManager.popBackStack()
      }
    }
    if (fragmentManager hasFragment CartContentsFragment::class) {
      if ((fragmentManager.findFragment(CartContentsFragment::class) as CartContentsFragment).cartIdOf == cartId) {
        return
      }
    }
    // The tag is the class name plus the cart id; for example, cart 7 gives the qualified name
    // followed by /7.
    TransformingFragmentReplacer(fragmentManager, CartContentsFragment.newInstance(cartId),
        R.id.uiPreorderMedicamentsList, "${CartContentsFragment::class.qualifiedName}/$cartId")
        .show(SlideLeftAnimations)
  }

  override fun start(cartId: Long) {
    // Removes the earlier list by its id before adding the new one; the initial zero is skipped,
    // so nothing is removed on the first start.
    if (cartListFragmentId.isPositive()) {
      fragmentManager removeFragmentById cartListFragmentId
    }
    cartListFragmentId = TransformingFragmentReplacer(fragmentManager,
        CartListFragment.newInstance(), R.id.uiBravaDexList, addToBackstack = false)
        .show(SlideLeftAnimations).transactionId
    if (cartId != -1L) {
      openCart(cartId)
    }
  }

  override fun pickPreorderBranch(cartId: Long) {
    branchPicker.pickPreorderBranch(cartId)
  }

  override fun popbackMakeReservation() {
    if (fragmentManager hasFragment MakeReservationFragment::class) {
      fragmentManager.popFragment(MakeReservationFragment::class)
    }
  }

  override fun popbackToCartList() {
    // The reservation is popped before the cart contents, so going back to the list also closes
    // any open reservation.
    popbackMakeReservation()
    if (fragmentManager hasFragment CartContentsFragment::class) {
      fragmentManager.popFragment(CartContentsFragment::class)
    }
  }

  override val appNavigation = AppNavigation.MY_MEDICINES

  private val branchPicker = FragmentPreorderBranchPicker(fragmentManager)

  override fun restart() {
    // Reruns start, which replaces any existing cart list.
    start()
  }

  override fun showAddItemScreen() {
    disposable.dispose()
    disposable = PreorderSearchDialog(fragmentManager).showSearchDialog()
  }

  override fun showLoadPreviousCartScreen(context: Context, onShowPrevious: () -> Unit) {
    disposable.dispose()
    disposable = PreviousCartDialog(
        context, onShowPrevious).show()
  }

  /**
   * Removes the first fragment of the given class in its own transaction, without adding that
   * removal to the back stack.
   */
  private fun FragmentManager.popFragment(klazz: KClass<out Fragment>) {
    beginTransaction()
        .remove(findFragment(klazz))
        .commit()
  }

}
