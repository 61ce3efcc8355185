/*
 * Shows the orders of one cart in a list and turns the user's taps into calls on CartViewModel,
 * always keyed by the cart id read from the fragment arguments. The view model is created in
 * onViewCreated, and its LiveData streams are observed there against the view's lifecycle, each
 * observer being handed this fragment. The function-typed properties read viewModel only when
 * invoked, so calling any of them before onViewCreated throws for the uninitialized lateinit
 * property. The error dialog shown last is held in dialogDisposable until it is replaced or the
 * view is destroyed.
 */
package app.bravadex

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ViewAnimator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.title.PreorderErrorDialog
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.AddToCartError
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import javax.inject.Inject
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

/**
 * The contents of one reservation cart: its orders with amount and substitution, adding items,
 * and the way on to the reservation form. A sent cart can only be loaded again as the open cart.
 */
class CartContentsFragment : BaseFragment(R.layout.fragment_cart_contents), DrugSearchFragment.Callback {

    /**
     * Its items are replaced wholesale by showEmptyCart and showCartContents and read back by
     * clearCart.
     */
    @Inject
    lateinit var adapter: TypedViewHolderAdapter<CartItem>

    @Inject
    lateinit var navigation: PreorderNavigation

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var itemAnimator: SimpleItemAnimator

    @Inject
    lateinit var outOfDistributionScreen: OutOfDistributionDialog

    @Inject
    lateinit var preorderMenu: PreorderMenu

    @Inject
    lateinit var cannotAddNarcoticDrugScreen: PreorderErrorDialog

    /** The id of the cart shown. */
    val cartIdOf: Long by requiredFromArguments(KEY_CART_ID, Cart.NO_ID)

    internal lateinit var viewModel: CartViewModel

    /**
     * Starts out already disposed, so the first dispose in showAddToCartError or onDestroyView
     * does nothing; after that it holds the handle of the dialog shown last.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()

    /** Removes the order with the given id. */
    val quantityChanged: (Long) -> Unit = { orderId -> viewModel.removeOrderFromCart(cartIdOf, orderId) }

    /** Sets the amount of the order with the given id. */
    val quantityAndIndexChanged: (Long, Int) -> Unit = { orderId, amount ->
        viewModel.modifyOrderCount(cartIdOf, orderId, amount)
    }

    /** Orders can only be changed while the cart is open. */
    val canChangeQuantity: (Long) -> Boolean = { reservationOpenCheck() }

    /**
     * A null value, before cartOpen has emitted, counts as closed: only an emitted true makes this
     * true. canChangeQuantity ignores its order id and only asks this.
     */
    val reservationOpenCheck: () -> Boolean = { viewModel.cartOpen.value == true }

    /** Allows or forbids the substitution (aut idem) of the order with the given id. */
    val reservationOpenChanged: (Long, Boolean) -> Unit = { orderId, allowSubstitute ->
        viewModel.updateAutIdemState(cartIdOf, orderId, allowSubstitute)
    }

    /**
     * Shared by the add button and the options item, so both open the same screen.
     */
    val addItemAction: () -> Unit = { navigation.showAddItemScreen() }

    /** Items picked in the search dialog are added to the shown cart. */
    override fun onItemsReturned(items: List<Item>) {
        // Uses cartIdOf, so the items go to the cart this fragment was created for.
        viewModel.updateCartWith(cartIdOf, items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu below are not called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout manager, animator and adapter are set before the view model is observed, so the
        // first contents emitted already find the adapter in place.
        view.findViewById<RecyclerView>(ViewIds.uiCartContentsList).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = this@CartContentsFragment.itemAnimator
            adapter = this@CartContentsFragment.adapter
        }
        view.findViewById<AppCompatButton>(ViewIds.uiCartContentsAdd).setOnClickListener { addItemAction() }
        view.findViewById<AppCompatTextView>(ViewIds.uiMakeReservationButton).setOnClickListener {
            navigation.makeReservation(cartIdOf)
        }

        // ViewModelProviders.of(this, ...) scopes the view model to the fragment, so it outlives a
        // rebuilt view; the observers are tied to viewLifecycleOwner, removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CartViewModel::class.java).apply {
            cartContents.observe(viewLifecycleOwner, Observer(CartContentsObserver(this@CartContentsFragment)))
            loadingLayout.observe(viewLifecycleOwner, Observer(LoadingObserver(this@CartContentsFragment)))
            // cartOpen feeds three observers, each given this fragment.
            cartOpen.observe(viewLifecycleOwner, Observer(CartBusyObserver(this@CartContentsFragment)))
            cartOpen.observe(viewLifecycleOwner, Observer(BottomButtonsObserver(this@CartContentsFragment)))
            cartOpen.observe(viewLifecycleOwner, Observer(CartButtonsObserver(this@CartContentsFragment)))
            currentOpenCartId.observe(viewLifecycleOwner, Observer(PreorderStartObserver(this@CartContentsFragment)))
            addToCartError.observe(viewLifecycleOwner, Observer(AddToCartErrorObserver(this@CartContentsFragment)))
        }
        // Must run after viewModel is assigned above; called earlier, it would throw on the
        // lateinit property.
        loadCart()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        preorderMenu.inflate(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        preorderMenu.onPrepareMenu(menu)
        // Theming runs last, so it also covers the items preorderMenu has just changed.
        themer().applyToMenu(menu)
    }

    /**
     * Returning true marks the add item as handled; every other id goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.cartContentsAdd -> {
            addItemAction()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // The held dialog is disposed before the view goes, so it is released along with the
        // screen that showed it.
        dialogDisposable.dispose()
        super.onDestroyView()
    }

    fun loadCart() {
        viewModel.loadCart(cartIdOf)
    }

    fun showEmptyCart() {
        adapter.items = emptyList()
        // displayedChild picks the ViewAnimator's child by index: EMPTY_VIEW is 1, the second
        // child in the layout.
        requireView().findViewById<ViewAnimator>(ViewIds.uiCartContentsAnimator).displayedChild = EMPTY_VIEW
    }

    fun showCartContents(cartContents: List<CartItem>) {
        adapter.items = cartContents
        requireView().findViewById<ViewAnimator>(ViewIds.uiCartContentsAnimator).displayedChild = LIST_VIEW
    }

    /** The orders can be changed only while the cart is open. */
    fun updateModifiable(isOpen: Boolean) {
        // notifyDataSetChanged rebinds every row, and invalidateOptionsMenu makes the activity run
        // onPrepareOptionsMenu again, so both list and menu are prepared anew for the new state.
        requireView().findViewById<AppCompatTextView>(ViewIds.uiMakeReservationButton).isEnabled = isOpen
        adapter.notifyDataSetChanged()
        activity?.invalidateOptionsMenu()
    }

    /** Asks whether the sent cart should be loaded again as the open cart, then runs [onConfirmed]. */
    fun confirmReload(onConfirmed: () -> Unit) {
        navigation.showLoadPreviousCartScreen(requireContext(), onConfirmed)
    }

    /** Removes all orders of the cart. */
    fun clearCart() {
        // Works from what the adapter shows, not from the view model: one removal call per
        // CartItem.Item with a non-null id. Example: rows Item(id 4), Item(id null), Item(id 9)
        // give two calls, for 4 and 9; other CartItem kinds are skipped.
        adapter.items
            .filterIsInstance<CartItem.Item>()
            .mapNotNull { it.item.id }
            .forEach { orderId -> viewModel.removeOrderFromCart(cartIdOf, orderId) }
    }

    fun showAddToCartError(error: AddToCartError) {
        // The previous dialog is disposed first, so at most one handle is held. NarcoticItem and
        // BlockedFromOrder share one dialog, and a Generic error only shows a toast, leaving the
        // handle disposed.
        dialogDisposable.dispose()
        when (error) {
            AddToCartError.NarcoticItem,
            AddToCartError.BlockedFromOrder -> dialogDisposable = cannotAddNarcoticDrugScreen.show()
            AddToCartError.OutOfDistribution -> dialogDisposable = outOfDistributionScreen.show()
            is AddToCartError.Generic ->
                Toast.makeText(requireContext(), R.string.preorder_cannot_add_this_item, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val KEY_CART_ID = "EXTRA_CART_ID"
        /**
         * Child indexes of the ViewAnimator, in layout order.
         */
        private const val LIST_VIEW = 0
        private const val EMPTY_VIEW = 1

        /**
         * The id is stored under KEY_CART_ID, the key cartIdOf reads it back from.
         */
        fun newInstance(cartId: Long): CartContentsFragment = CartContentsFragment().putArguments(KEY_CART_ID to cartId)
    }
}
