/*
 * Drives a cart list screen. It picks the cart to open first, keeps the cart list with one cart
 * marked selected, creates, selects and deletes carts, and tracks whether preorder terms must be
 * shown. Each public method starts an Rx subscription whose results are pushed into single-event
 * LiveData fields the view observes. Every subscription is attached to one composite, which
 * onCleared clears.
 */
package app.cartlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.torvania.support.Logger
import app.ui.helpers.LoggingErrorConsumer
import app.preorder5.CartListUseCase
import app.preorder5.DeviceTypeChecker
import app.preorder5.FirstOpenCartIdOnTablet
import app.preorder5.RemoveCartUseCase
import app.streams.CartListStream
import app.streams.OpenCartIdProvider
import app.tracking.TrackingManager as AnalyticsTracker
import app.ui.helpers.attachTo
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import preorder.AcceptPreorderTerms
import preorder.AcceptedPreorderTermsStream
import javax.inject.Inject

class CartListViewModel @Inject constructor(
    private val loadCartToOpenOnStartUseCase: FirstOpenCartIdOnTablet,
    private val newCartIdOrFirstOpenCartIdUseCase: OpenCartIdProvider,
    private val deleteCartUseCase: RemoveCartUseCase,
    private val loadAllCartsUseCase: CartListUseCase,
    private val getUserAcceptedPreorderTermsUseCase: AcceptedPreorderTermsStream,
    private val userAcceptedPreorderTermsUseCase: AcceptPreorderTerms,
    private val showNewCartButtonUseCase: DeviceTypeChecker,
    private val observeCartsUseCase: CartListStream,
    private val trackingManager: AnalyticsTracker
) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Lets loadUserAcceptedTerms dispose its previous subscription before starting another; the
     * two fields below are used the same way.
     */
    private var termsDisposable: Disposable = Disposables.empty()
    private var userAcceptedDisposable: Disposable = Disposables.empty()
    private var cartsDisposable: Disposable = Disposables.empty()
    private val showNewCartButtonLiveData: MutableLiveData<Boolean> = MutableLiveData(showNewCartButtonUseCase.isTablet)
    /**
     * Created on first access with an empty list, so observers of carts get an empty list before
     * any cart data arrives.
     */
    private val cartsHolder: SingleEventLiveData<List<CartListItem>> by lazy { SingleEventLiveData<List<CartListItem>>().apply { setValue(emptyList()) } }
    private val selectedCartId: SingleEventLiveData<Long> = SingleEventLiveData()
    private val termsAccepted: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val newCartCreated: SingleEventLiveData<Unit> = SingleEventLiveData()
    /**
     * Starts as false, so the terms stay hidden until loadUserAcceptedTerms reports a value.
     */
    private val showTerms: SingleEventLiveData<Boolean> = SingleEventLiveData<Boolean>().apply { setValue(false) }

    val carts: SingleEventLiveData<List<CartListItem>>
        get() = cartsHolder

    val showNewCartButton: LiveData<Boolean>
        get() = showNewCartButtonLiveData

    fun getTermsAccepted(): SingleEventLiveData<Boolean> = termsAccepted

    fun getSelectedCartId(): SingleEventLiveData<Long> = selectedCartId

    fun getNewCartCreated(): SingleEventLiveData<Unit> = newCartCreated

    val showTermsLiveData: SingleEventLiveData<Boolean>
        get() = showTerms

    /**
     * The start cart source may yield an id or nothing. With an id, it is given to selectedCartId
     * first and the cart stream starts afterwards. When empty, the stream starts with whatever id
     * is already set, possibly none. On error the stream is not started.
     */
    fun loadData() {
        loadCartToOpenOnStartUseCase.start()
            .doAfterSuccess { observeCarts() }
            .doOnComplete { observeCarts() }
            .subscribe({ selectedCartId.setValue(it) },
                createErrorHandler("Could not load first cart to open"))
            .attachTo(disposables)
    }

    fun loadUserAcceptedTerms() {
        // Disposing first keeps at most one terms subscription running when this is called again,
        // as acceptUserTerms does.
        termsDisposable.dispose()
        getUserAcceptedPreorderTermsUseCase.start()
            .subscribe({ showTermsLiveData.setValue(it) },
                LoggingErrorConsumer("Could not check if user accepted terms")
            ).also {
                termsDisposable = it.attachTo(disposables)
            }

    }

    /**
     * On success the order is: selectCart starts with the returned id, the new reservation is
     * logged, newCartCreated fires, and then withLoadingState sets termsAccepted back to true.
     */
    fun createNewCart() {
        newCartIdOrFirstOpenCartIdUseCase.start()
            .withLoadingState()
            .doAfterSuccess(Consumer {
                newCartCreated.setValue(Unit)
            })
            .subscribe({
                selectCart(it)
                trackingManager.logNewReservation()
            }, LoggingErrorConsumer("Could not create new cart"))
            .attachTo(disposables)
    }

    /**
     * Uses termsAccepted as a busy flag. It is set to false when the subscription starts and to
     * true when it ends by success, error or disposal.
     */
    private fun <T> Single<T>.withLoadingState(): Single<T> {
        return doOnSubscribe { getTermsAccepted().setValue(false) }.doFinally { termsAccepted.setValue(true) }
    }

    /**
     * Once the acceptance is stored, the terms state is read again so that showTermsLiveData
     * reflects it.
     */
    fun acceptUserTerms() {
        userAcceptedDisposable.dispose()
        userAcceptedPreorderTermsUseCase.start().subscribe(
            { loadUserAcceptedTerms() },
            LoggingErrorConsumer("could not set user accepted terms and conditions")
        ).also {
            userAcceptedDisposable = it.attachTo(disposables)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Reloads all carts once and marks the given id. For example, with carts 3 and 7,
     * selectCart(7) leaves 7 selected and 3 not. The id is published before the list.
     */
    fun selectCart(cartId: Long) {
        loadAllCartsUseCase.start()
            .map(CartSelectionMapper(cartId))
            .subscribe(
                {
                    selectedCartId.setValue(cartId)
                    carts.setValue(it)
                    trackingManager.logEditReservation()
                }, LoggingErrorConsumer("could not reload carts with selected " + cartId)
            ).attachTo(disposables)
    }

    /**
     * After the delete, the start cart is looked up again and selected; if that lookup yields no
     * id, nothing is selected.
     */
    fun deleteCart(cartId: Long) {
        deleteCartUseCase.start(cartId)
            .andThen(loadCartToOpenOnStartUseCase.start())
            .subscribe(
                {
                    selectCart(it)
                },
                LoggingErrorConsumer("Could not delete the cart $cartId")
            ).attachTo(disposables)
    }

    /**
     * Replaces any earlier cart stream. The selected id is read once here, so later emissions keep
     * marking that id until observeCarts runs again.
     */
    private fun observeCarts() {
        cartsDisposable.dispose()
        cartsDisposable =
            observeCartsUseCase.start()
                .map(CartSelectionMapper(selectedCartId.getValue()))
                .subscribe(
                    { carts.setValue(it) },
                    LoggingErrorConsumer("Problem while observing carts"){ throwable -> throwable.printStackTrace()},
                    {
                        Logger.warn("Done observing carts")
                    }
                ).attachTo(disposables)
    }

    private fun createErrorHandler(s: String): LoggingErrorConsumer = LoggingErrorConsumer(s) { it.printStackTrace() }

    companion object

    // Marks the cart with the given id as selected; without an id the list is returned unchanged.
    private class CartSelectionMapper(cartIdtoSelect: Long?) :
        (List<CartListItem>) -> List<CartListItem> {

        private val cartIdToSelect: Long? = cartIdtoSelect

        override fun invoke(items: List<CartListItem>): List<CartListItem> {
            cartIdToSelect?.let { carId ->
                return items.map {
                    // Every CartItem is rewritten, so any earlier selection on another cart is
                    // cleared; other entry kinds pass through unchanged.
                    when (it) {
                        is CartListItem.CartItem -> it.copy(cart = it.cart, isSelected = (it.cart.cartId == carId))
                        else -> it
                    }
                }
            }
            return items
        }
    }
}
