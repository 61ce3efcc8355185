/*
 * Serves a special offers screen through SingleEventLiveData fields. loadData starts three
 * independent RxJava loads, for the offers, the terms acceptance and the cart item count, and
 * pushes each result or failure into its own field. addToCart and acceptTerms write through the
 * injected use cases, and a successful add emits cartAdded, reports tracking and reloads the
 * count. Every subscription passes through attachTo with compositeDisposable, which onCleared
 * clears.
 */
package app.norveto

import androidx.lifecycle.ViewModel
import app.preorder4.AcceptTermsCompletable
import app.preorder4.FirstOpenFlagObservable
import app.preorder4.OfferCartCompletable
import app.preorder4.SpecialOfferCartCount
import app.streams.SpecialOffersSingle
import app.tracking.TrackingManager
import app.ui.helpers.attachTo
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import norlator.mobile.wub.de.apothekeelixier.ui.specialoffers.viewmodel.SpecialOffer
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import preorder2.CartStreamSource

class SpecialOffersViewModel @Inject constructor(
    private val loadSpecialOffersUseCase: SpecialOffersSingle,
    private val addSpecialOffersToCurrentCart: OfferCartCompletable,
    private val loadCurrentSpecialOffersSizeUseCase: SpecialOfferCartCount,
    private val getUserAcceptedSpecialOffers: FirstOpenFlagObservable,
    private val setUserAcceptedSpecialOffersTermsUseCase: AcceptTermsCompletable,
    private val trackingManager: TrackingManager
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts as an already disposed instance, so the first acceptTerms can dispose it without a
     * null check. After that it holds the latest accept request.
     */
    private var acceptTermsDisposable: Disposable = Disposables.disposed()

    /**
     * Current cart count.
     */
    val cartSize = SingleEventLiveData<Int>()

    /**
     * Emitted to indicate loading/waiting state.
     */
    val loading = SingleEventLiveData<Boolean>()

    /**
     * Triggered when there is an error adding a special offer to cart.
     */
    val addToCartError = SingleEventLiveData<Triple<Offer, Int, Throwable>>()

    /**
     * Triggered when a new item is added to the cart.
     */
    val cartAdded = SingleEventLiveData<Unit>()

    /**
     * Current accepted terms status.
     */
    val termsAccepted = SingleEventLiveData<Boolean>()

    /**
     * Loaded special offers.
     */
    val offers = SingleEventLiveData<List<SpecialOffer>>()

    /**
     * Loading errors
     */
    val error = SingleEventLiveData<Throwable>()

    /**
     * The three loads run independently. Only the offers load toggles loading, and only its
     * failure reaches error.
     */
    fun loadData() {
        loadSpecialOffers()
        loadTerms()
        loadCartSize()
    }

    fun acceptTerms() {
        // Cancels an earlier accept request that is still running, so repeated calls leave at most
        // one in flight.
        acceptTermsDisposable.dispose()
        acceptTermsDisposable = setUserAcceptedSpecialOffersTermsUseCase.start()
            .subscribe(
                Action { noOp() },
                LoggingErrorConsumer("Could not set terms as accepted")
            )
            .attachTo(compositeDisposable)
    }

    fun trackScreen() {
        trackingManager.logOffers()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the accept, add and load subscriptions held in compositeDisposable.
        compositeDisposable.clear()
    }

    /**
     * The error branch stores the offer and quantity with the throwable, so an observer of
     * addToCartError knows which add failed. Success goes to notifyCartUpdated.
     */
    fun addToCart(offer: Offer, quantity: Int) {
        addSpecialOffersToCurrentCart.start(offer, quantity)
            .applyLoadingCompletable()
            .subscribe(
                Action { notifyCartUpdated() },
                LoggingErrorConsumer("Could not add $quantity of $offer to current cart") {
                    addToCartError.value = Triple(offer, quantity, it)
                }
            )
            .attachTo(compositeDisposable)
    }

    private fun Completable.applyLoadingCompletable(): Completable {
        // doOnSubscribe sets loading to true when the request starts. doFinally resets it on
        // success, error or disposal, so the flag is not left on after a failed or cancelled
        // request.
        return doFinally { hideLoadingAfterCompletable() }
            .doOnSubscribe { loading.value = true }
    }

    /**
     * Same pairing as applyLoadingCompletable, but for a Single. It is used only by
     * loadSpecialOffers.
     */
    private fun <T> Single<T>.applyLoadingSingle(): Single<T> {
        return doFinally { hideLoadingAfterSingle() }
            .doOnSubscribe { loading.value = true }
    }

    private fun notifyCartUpdated() {
        cartAdded.value = Unit
        trackingManager.logReserveOffers()
        // Reloading the count after each successful add keeps cartSize in step with the item just
        // added.
        loadCartSize()
    }

    private fun hideLoadingAfterCompletable() {
        loading.value = false
    }

    private fun hideLoadingAfterSingle() {
        loading.value = false
    }

    private fun loadCartSize() {
        loadCurrentSpecialOffersSizeUseCase.countSpecialOfferItems()
            .subscribe(
                Consumer {
                    cartSize.value = it
                },
                LoggingErrorConsumer("Could not load cart count for current open cart") {
                    // Only a CartLoadError resets the count to zero. Any other failure is just
                    // logged, and cartSize keeps its previous value.
                    if (it is CartStreamSource.CartLoadError) {
                        cartSize.value = 0
                    }
                }
            )
            .attachTo(compositeDisposable)
    }

    private fun loadSpecialOffers() {
        loadSpecialOffersUseCase.start()
            .applyLoadingSingle()
            .subscribe(
                Consumer {
                    offers.value = it
                },
                LoggingErrorConsumer("Could not load special offers") {
                    error.value = it
                }
            )
            .attachTo(compositeDisposable)
    }

    /**
     * The emitted Boolean is written unchanged into termsAccepted. Failures are only logged, so in
     * that case termsAccepted gets no value from this call.
     */
    private fun loadTerms() {
        getUserAcceptedSpecialOffers.start()
            .subscribe(
                Consumer { firstOpen ->
                    termsAccepted.value = firstOpen
                },
                LoggingErrorConsumer("Could not load if user accepted special offers")
            )
            .attachTo(compositeDisposable)
    }

    /**
     * Success callback for acceptTerms. It publishes nothing, so termsAccepted is not updated
     * after accepting.
     */
    private fun noOp() {}
}
