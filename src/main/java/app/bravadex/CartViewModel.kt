/*
 * Holds the cart screen's state as LiveData and runs the cart use cases as Rx streams. loadCart
 * asks whether the cart is open, then loads its contents, and publishes both values together.
 * Removing an order, changing an amount, adding items and changing the substitution flag each call
 * loadCart again on success, so the list is always reloaded from the source rather than patched in
 * place. Every subscription is added to one CompositeDisposable, which onCleared clears. Whether
 * the preorder terms were accepted is tracked through a separate stream that is re-subscribed
 * after accepting.
 */
package app.bravadex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.di.business.CartOpenStatusSingle
import app.di.business.CartOrdersSingle
import app.di.business.DeleteCartOrdersCompletable
import app.di.business.OpenCartSingle
import app.di.business.TabletDeviceChecker
import app.di.business.UpdateCartItemsCompletable
import app.di.business.UpdateOrderAmountCompletable
import app.di.business.UpdateOrderStatusCompletable

import app.ui.helpers.LoggingErrorConsumer

import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.HideProgressOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.ShowProgressOnSubscribe
import app.ui.helpers.register

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.AddToCartError
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import preorder.AcceptPreorderTerms
import preorder.AcceptedPreorderTermsStream

class CartViewModel @Inject constructor(
        private val loadCartContentsUseCase: CartOrdersSingle,
        private val removeOrderFromCartUseCase: DeleteCartOrdersCompletable,
        private val modifyOrderCountUseCase: UpdateOrderAmountCompletable,
        private val isCartOpenUseCase: CartOpenStatusSingle,
        private val loadAsCurrentOpenUseCase: OpenCartSingle,
        private val addItemsToCartUseCase: UpdateCartItemsCompletable,
        private val updateAutIdemStateUseCase: UpdateOrderStatusCompletable,
        private val getUserAcceptedPreorderTermsUseCase: AcceptedPreorderTermsStream,
        private val userAcceptedPreorderTermsUseCase: AcceptPreorderTerms,
        private val showAddToCartButtonUseCase: TabletDeviceChecker
) : ViewModel() {
    /**
     * Collects every subscription so that onCleared can stop all pending work at once.
     */
    private val composite = CompositeDisposable()

    /**
     * Lazy, so isTablet is queried once, the first time showEmptyState maps a cart list.
     */
    private val showAddToCartButton: Boolean by lazy {
        showAddToCartButtonUseCase.isTablet()
    }

    /**
     * Both hold the latest subscription of their kind so that a repeated call can dispose the
     * previous one first.
     */
    private var termsDisposable: Disposable = Disposables.empty()
    private var preorderTermsDisposable: Disposable = Disposables.empty()

    val cartContents = MutableLiveData<List<CartItem>>()
    /**
     * Starts true so that the loading layout is shown before the first load finishes.
     */
    val loadingLayout = SingleEventLiveData<Boolean>().apply {
        setValue(true)
    }
    /**
     * The cart counts as open until loadCart reports otherwise.
     */
    val cartOpen = MutableLiveData<Boolean>().apply {
        setValue(true)
    }
    val currentOpenCartId = MutableLiveData<Long>()
    val addToCartError = SingleEventLiveData<AddToCartError>()
    val termsAccepted = MutableLiveData<Boolean>().apply {
        setValue(false)
    }
    /**
     * True only on a tablet with an empty list. For example, an empty list on a phone gives false,
     * and so does a one-item list on a tablet.
     */
    val showEmptyState: LiveData<Boolean> = Transformations.map(cartContents) { showAddToCartButton && it.isEmpty() }

    /**
     * Publishes the id that the use case emits for cartId; a failure is only logged and leaves
     * currentOpenCartId unchanged.
     */
    fun loadAsCurrentOpen(cartId: Long) {
        loadAsCurrentOpenUseCase
                .start(cartId)
                .subscribe({
                    currentOpenCartId.setValue(it)
                }, LoggingErrorConsumer("Could not load $cartId as current open cart"))
                .register(composite)
    }

    /**
     * The loading layout is shown and hidden around the open-status request only, because
     * doOnSubscribe and doFinally sit before the flatMap that loads the contents.
     */
    fun loadCart(cartId: Long) {
        isCartOpenUseCase
                .start(cartId)
                // show the loading layout while the open state is requested
                .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingLayout)))
                .doFinally(HideLoadingOnRun(loadingLayout))
                // load the cart contents and pair them with the open state
                .flatMap { isOpen ->
                    loadCartContentsUseCase
                            .start(cartId)
                            .map {
                                // Pairs the contents with the open flag, so that subscribe
                                // receives both at once and sets cartOpen before cartContents.
                                it to isOpen
                            }
                }
                .subscribe(
                        { (cartItems, isCartOpen) ->
                            cartOpen.setValue(isCartOpen)
                            // If either request fails, the error is only logged and both LiveData
                            // keep their earlier values.
                            cartContents.setValue(cartItems)
                        },
                        LoggingErrorConsumer("could not load cart for $cartId")
                )
                .register(composite)
    }

    fun loadUserAcceptedTerms() {
        // Disposes any earlier stream subscription so that repeated calls don't stack listeners;
        // each emission then overwrites termsAccepted.
        termsDisposable.dispose()
        termsDisposable =
                getUserAcceptedPreorderTermsUseCase
                        .start()
                        .subscribe({ termsAccepted.setValue(it) }, LoggingErrorConsumer("Could not check if user accepted terms"))
                        .register(composite)
    }

    /**
     * Progress is shown on subscribe and hidden after completion or error (doAfterTerminate does
     * not run on dispose). On success the whole cart is reloaded.
     */
    fun removeOrderFromCart(cartId: Long, orderId: Long) {
        removeOrderFromCartUseCase
                .withCartId(cartId)
                .start(orderId)
                .doOnSubscribe(
                        FunctionConsumer(
                                ShowProgressOnSubscribe(loadingLayout)
                        )
                )
                .doAfterTerminate(
                        HideProgressOnRun(loadingLayout)
                )
                .subscribe(
                        {
                            loadCart(cartId)
                        },
                        LoggingErrorConsumer(
                                "cold not remove order $orderId from cart $cartId"
                        )
                )
                .register(composite)
    }
    /**
     * Shows no progress. A failure is logged and also published once through addToCartError, as
     * AddToCartError looked up with the throwable.
     */
    fun updateCartWith(cartId: Long, items: List<Item>) {
        addItemsToCartUseCase
                .withItems(items)
                .start(cartId)
                .subscribe(
                        {
                            loadCart(cartId)
                        },
                        LoggingErrorConsumer(
                                "Could not add $items to $cartId",
                                { addToCartError.setValue(AddToCartError[it]) }
                        )
                )
                .register(composite)
    }

    /**
     * On failure the stack trace is only printed, so no reload runs and the displayed amount stays
     * as it was.
     */
    fun modifyOrderCount(cartId: Long, orderId: Long, amount: Int) {
        modifyOrderCountUseCase
                .start(cartId, orderId, amount)
                .doOnSubscribe(
                        FunctionConsumer(
                                ShowProgressOnSubscribe(loadingLayout)
                        )
                )
                .doAfterTerminate(
                        HideProgressOnRun(loadingLayout)
                )
                .subscribe({
                            loadCart(cartId)
                        }, {
                            it.printStackTrace()
                        }
                )
                .register(composite)
    }

    /**
     * After the acceptance completes, loadUserAcceptedTerms re-subscribes, so termsAccepted
     * reflects the stored state.
     */
    fun acceptPreorderTerms() {
        preorderTermsDisposable.dispose()
        preorderTermsDisposable =
                userAcceptedPreorderTermsUseCase
                        .start()
                        .subscribe(
                                { loadUserAcceptedTerms() },
                                LoggingErrorConsumer("could not set user accepted terms and conditions")
                        )
                        .register(composite)
    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes every registered subscription, including the two terms subscriptions,
        // while keeping the composite usable.
        composite.clear()
    }

    /**
     * Runs without a loading indicator and reloads the cart only on success; a failure is just
     * logged.
     */
    fun updateAutIdemState(cartId: Long, orderId: Long, allowSubstitute: Boolean) {

        updateAutIdemStateUseCase
                .start(cartId, orderId, allowSubstitute)
                .subscribe(
                        { loadCart(cartId) },
                        LoggingErrorConsumer(
                                "Could not update order $orderId for " +
                                        "autIdem $allowSubstitute, in cart $cartId"
                        )
                )
                .register(composite)
    }
}
