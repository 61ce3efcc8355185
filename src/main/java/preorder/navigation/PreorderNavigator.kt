package preorder.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.fragment.transition.NoAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.preorder2.FragmentPreorderBranchPicker
import app.bravadex.CartContentsFragment
import app.bravadex.PreorderSearchDialog
import app.bravadex.PreviousCartDialog
import app.ui.helpers.hasFragmentInstanceOf as containsFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.preorderbranchpicker.PreorderBranchPicker
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import reservation.MakeReservationFragment

/**
 * Drives the preorder screens by swapping fragments in the cart contents container and by showing
 * dialogs. It also acts as the branch picker by handing that call to a
 * FragmentPreorderBranchPicker. The two dialog methods share one disposable, and each disposes the
 * previous dialog before storing the new one. Going back to the cart list restarts the flow
 * through start.
 */
class PreorderNavigator(
        private val fragmentManager: FragmentManager,
        private val context: Context
) : PreorderNavigation,
        PreorderBranchPicker {

    private val branchPicker = FragmentPreorderBranchPicker(fragmentManager)

    override val appNavigation = AppNavigation.PREORDER

    override fun restart() {
        start()
    }

    /**
     * A cartId of -1 means no cart: the main activity is launched with the preorder navigation URI
     * instead of opening a cart.
     */
    override fun start(cartId: Long) {
        if (cartId != -1L) openCart(cartId)
        else {
            MainActivity.launch(context, context.getString(appNavigation.intentNavigationUri))
        }
    }

    override fun makeReservation(cartId: Long) {
        TransformingFragmentReplacer(
                fragmentManager,
                MakeReservationFragment.newInstance(cartId),
                R.id.uiCartContentsMainContainer
        ).show(NoAnimations)
    }

    override fun openCart(cartId: Long) {
        // When a cart fragment is already present, one back stack entry is popped synchronously
        // first; the new cart then replaces the container without adding a back stack entry.
        if (fragmentManager.containsFragment(CartContentsFragment::class))
            fragmentManager.popBackStackImmediate()
        TransformingFragmentReplacer(
                fragmentManager,
                CartContentsFragment.newInstance(cartId),
                R.id.uiCartContentsMainContainer,
                addToBackstack = false
        ).show()
    }

    override fun pickPreorderBranch(cartId: Long) = branchPicker.pickPreorderBranch(cartId)

    /**
     * The dialog uses the context passed in here, not the one given to the constructor.
     */
    override fun showLoadPreviousCartScreen(context: Context, onShowPrevious: () -> Unit) {
        disposable.dispose()
        disposable = PreviousCartDialog(context, onShowPrevious).show()
    }

    override fun popbackToCartList() = restart()

    override fun popbackMakeReservation() {
        if (fragmentManager.containsFragment(MakeReservationFragment::class))
            fragmentManager.popBackStackImmediate()
    }

    /**
     * Starts empty so that the first dispose call has nothing to cancel.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun showAddItemScreen() {
        disposable.dispose()
        disposable = PreorderSearchDialog(fragmentManager).showSearchDialog()
    }

}
