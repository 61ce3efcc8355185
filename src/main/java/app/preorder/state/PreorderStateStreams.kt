/*
 * Holds two application-wide boolean streams backed by preferences. Both subjects are seeded in
 * init, so each new subscriber immediately gets the stored value. acceptTerms and resetCarts first
 * write a preference and then emit the value read back.
 */
package app.preorder.state

import app.torvania.support.AppPreferences
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class PreorderStateStreams @Inject constructor(private val appPreferences: AppPreferences) {

    private val termsAcceptedSubject = BehaviorSubject.create<Boolean>()
    private val cartsAvailableSubject = BehaviorSubject.create<Boolean>()

    init {
        emitTermsAccepted()
        emitCartsAvailable()
    }

    private fun emitTermsAccepted() {
        termsAcceptedSubject.onNext(appPreferences.isReservationConditionsAccepted())
    }

    private fun emitCartsAvailable() {
        // Carts availability is read from the special-offers conditions flag.
        cartsAvailableSubject.onNext(appPreferences.isSpecialOffersConditionsAccepted())
    }

    fun observeTermsAccepted(): Observable<Boolean> = termsAcceptedSubject

    fun observeCartsAvailable(): Observable<Boolean> = cartsAvailableSubject

    fun acceptTerms() {
        appPreferences.acceptReservationConditions()
        emitTermsAccepted()
    }

    /**
     * Writes the special-offers acceptance, which observeCartsAvailable then reports.
     */
    fun resetCarts() {
        appPreferences.acceptSpecialOffersConditions()
        emitCartsAvailable()
    }
}
