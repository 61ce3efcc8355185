/*
 * Writes the given free-of-charge flag to the injected user store when the Completable is
 * subscribed, not when unscheduledStream is called.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable

import io.reactivex.Completable

import reservation.UserStore

import javax.inject.Inject

class FreeOfChargeCompletable @Inject constructor(private val inMemoryUserRepo: UserStore) : IoMainCompletable<Boolean> {
    override fun unscheduledStream(freeOfChargeState : Boolean):Completable{
        return Completable.fromAction{
            inMemoryUserRepo.freeOfCharge = freeOfChargeState
        }
    }
}
