/*
 * Appends the current pharmacy's configured message text to the deque when that message is enabled
 * and its text holds something other than whitespace.
 */
package app.messages

import app.homescreen3.OperationResult
import app.streams.GetCurrentPharmacyUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class PharmacyMessageUseCase @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        getCurrentPharmacyUseCase.start().map { pharmacy ->
            val message = pharmacy.appConfig.message
            val enabled = message.enabled
            // A null text becomes an empty string, which fails the blank check below.
            val text = message.text ?: ""
            // Text such as "   " is blank, so it is skipped even when the message is enabled.
            if (!text.isBlank() && enabled) {
                param.add(OperationResult.PharmacyMessage(text))
            }
            param
        }
}
