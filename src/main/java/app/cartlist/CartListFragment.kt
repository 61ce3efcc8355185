/*
 * Shows the user's carts and opens the one the view model reports as selected. Observers are set
 * up in onViewCreated and tied to the view lifecycle. onResume reloads both the carts and the
 * terms state. The new-cart button is gated on accepted terms: a pending action is stored, the
 * terms dialog is shown, and the action runs from onTermsAndConditionsAccepted. An empty cart list
 * shows the empty state and pops navigation back to the cart list.
 */
package app.cartlist

import android.os.Bundle
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.isVisibleOrGoneState
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.TermsAndConditionsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.ui.helpers.logInfo
import app.ui.helpers.setDisplayedChildIfChanged
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import preorder.TermsDialogHelper

class CartListFragment : BaseFragment(R.layout.fragment_cart_list), TermsAndConditionsFragment.Callback {

    /**
     * Action waiting for terms acceptance. It runs at most once, because
     * onTermsAndConditionsAccepted resets it to noOpAction.
     */
    private var termsAcceptedCallback: () -> Unit = noOpAction
    /**
     * Holds the Disposable from the current terms dialog; each new request replaces it.
     */
    private var termsDisposable: Disposable = Disposables.empty()

    /**
     * Assigned in init but only invoked from onViewCreated, because the observers need
     * viewLifecycleOwner, which exists only once the view has been created.
     */
    private val viewModelBinder: (CartListViewModel) -> Unit
    private lateinit var viewModel: CartListViewModel

    @Inject
    lateinit var cartListAdapter: TypedViewHolderAdapter<CartListItem>

    @Inject
    lateinit var navigation: PreorderNavigation

    @Inject
    lateinit var itemAnimator: SimpleItemAnimator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        viewModelBinder = { cartListViewModel ->

            cartListViewModel.carts.observe ( viewLifecycleOwner, { showCarts(it) })
            cartListViewModel.getSelectedCartId().observe ( viewLifecycleOwner, { cartId ->
                // -1 bedeutet: kein Warenkorb ausgewählt
                if (cartId == -1L) popBackToCartList() else navigation.openCart(cartId)
            })
            cartListViewModel.getTermsAccepted().observe ( viewLifecycleOwner, { newValue: Boolean -> uiNewReservation.isEnabled = newValue })
            cartListViewModel.showNewCartButton.observe ( viewLifecycleOwner, { newCartButtonState: Boolean ->
                cartListViewModel.logInfo("newCartBottomButtonVisible $newCartButtonState")

                // Animates the visibility change of the button and its container inside the
                // loading layout.
                TransitionManager.beginDelayedTransition(uiLoadingLayout)
                uiNewReservation.setVisibleOrGone(newCartButtonState)
                // The container follows the button, so it is gone whenever the button is gone.
                uiBottomButtonsContainer.setVisibleOrGone(uiNewReservation.isVisibleOrGoneState())
            })
            cartListViewModel.getNewCartCreated().observe ( viewLifecycleOwner, {
                uiCartList.scrollToPosition(0)
            })

            cartListViewModel.showTermsLiveData.observe ( viewLifecycleOwner, { newValue: Boolean ->
                uiPreorderTermsAndConditions.isClickable = newValue
                // The terms link is visible only while the value is false. A click then opens the
                // dialog with no follow-up action. When the value is true, the link is hidden and
                // its listener is removed.
                uiPreorderTermsAndConditions.setVisibleOrGone(!newValue)

                if (!newValue) {
                    uiPreorderTermsAndConditions.setOnClickListener {
                        requestTermsAcceptance()
                    }
                } else {
                    uiPreorderTermsAndConditions.setOnClickListener(null)
                }
            })
        }
    }

    private fun showCarts(carts: List<CartListItem>) {
        // An empty list shows animator child 1 and navigates back; any other list shows child 0
        // and hands the items to the adapter.
        when (carts.isEmpty()) {
            true -> showEmptyState()
            false -> {
                showCartList()
                cartListAdapter.setItems(carts)
            }
        }
    }

    /**
     * Runs the lambda at once only when the value is true. A false or not-yet-loaded null value
     * defers it until the terms dialog is accepted.
     */
    private fun confirmTermsThen(lambda: () -> Unit) {
        when (viewModel.showTermsLiveData.value) {
            true -> lambda()
            else -> requestTermsAcceptance(lambda)
        }
    }

    private fun popBackToCartList() {
        navigation.popbackToCartList()
    }

    private fun showCartList() {
        uiCartListAnimator.setDisplayedChildIfChanged(0)
    }

    private fun showEmptyState() {
        uiCartListAnimator.setDisplayedChildIfChanged(1)
        popBackToCartList()
    }

    /**
     * With the default no-op, accepting the terms only records the acceptance.
     */
    private fun requestTermsAcceptance(termsAccepted: () -> Unit = noOpAction) {
        termsAcceptedCallback = termsAccepted
        termsDisposable = TermsDialogHelper(this).showTermsDialogUntilDismissed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // This menu entry creates a cart directly and returns true to consume the event.
        R.id.addNewCart -> {
            viewModel.createNewCart()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the carts and the terms flag are reloaded each time the
        // fragment returns to the foreground.
        viewModel.loadData()
        viewModel.loadUserAcceptedTerms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required so that onOptionsItemSelected receives the addNewCart item.
        setHasOptionsMenu(true)

        // The view model is scoped to the fragment and survives view recreation. The observers are
        // registered again for each new view and removed with it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CartListViewModel::class.java).also(viewModelBinder)

        uiCartList.adapter = cartListAdapter
        uiCartList.itemAnimator = itemAnimator

        uiNewReservation.setOnClickListener {
            confirmTermsThen { viewModel.createNewCart() }
        }

        themer.themeButton(uiNewReservation)
    }

    /**
     * A chosen id goes to the view model; the getSelectedCartId observer then opens that cart.
     */
    fun createCartSelectHandler(): (Long) -> Unit {
        return { id: Long ->
            viewModel.selectCart(id)
        }
    }

    fun createCartDeleteHandler(): (Long) -> Unit {
        return { id: Long ->
            viewModel.deleteCart(id)
        }
    }

    override fun onTermsAndConditionsAccepted() {
        // The pending action runs first, then the acceptance is stored, then the slot is cleared
        // so a later acceptance does not repeat the action.
        termsAcceptedCallback()
        viewModel.acceptUserTerms()
        termsAcceptedCallback = noOpAction
    }

    companion object {
        private val noOpAction: () -> Unit = {}

        fun newInstance(): CartListFragment {
            return CartListFragment()
        }
    }
}

/**
 * Each access looks the view up again via requireView, which throws if no view exists.
 */
private val CartListFragment.uiBottomButtonsContainer get() = requireView().findViewById<FrameLayout>(R.id.uiBottomButtonsContainer)
private val CartListFragment.uiCartList get() = requireView().findViewById<RecyclerView>(R.id.uiCartList)
private val CartListFragment.uiCartListAnimator get() = requireView().findViewById<ViewAnimator>(R.id.uiCartListAnimator)
private val CartListFragment.uiLoadingLayout get() = requireView().findViewById<LoadingLayout>(R.id.uiLoadingLayout)
private val CartListFragment.uiNewReservation get() = requireView().findViewById<AppCompatTextView>(R.id.uiNewReservation)
private val CartListFragment.uiPreorderTermsAndConditions get() = requireView().findViewById<AppCompatTextView>(R.id.uiPreorderTermsAndConditions)
