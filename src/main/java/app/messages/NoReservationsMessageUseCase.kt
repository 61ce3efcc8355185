/*
 * Adds a no-reservations notice with the pharmacy's contact details when the current pharmacy has
 * preorder disabled and the preferences report that this message was not shown before.
 */
package app.messages

import app.torvania.support.AppPreferences
import app.homescreen3.OperationResult
import app.streams.GetCurrentPharmacyUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class NoReservationsMessageUseCase @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val appPreferences: AppPreferences
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        getCurrentPharmacyUseCase.start().map { pharmacy ->
            if (!pharmacy.appConfig.preorder.enabled && !appPreferences.wasNoReservationsMessageShown()) {
                // A null email becomes an empty string, so the result always gets a non-null
                // value.
                param.add(OperationResult.NoReservationsAvailable(pharmacy.phone, pharmacy.email ?: ""))
            }
            // The same deque is emitted whether or not an entry was added.
            param
        }
}
