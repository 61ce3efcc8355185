/*
 * Chooses the source of the layout customer number: the build-time stream when the app is
 * universal, otherwise the default pharmacy's customer number stream.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject
import di.services.IsAppUniversalUseCase

class LayoutCustomerNumberUseCase @Inject constructor(
        private val isAppUniversalUseCase: IsAppUniversalUseCase,
        private val getDefaultPharmacyCustomerNumberUseCase: CustomerNumberSingle2,
        private val buildTimeCustomerNumberUseCase: CustomerNumberSingle
) : IoMainSingle0<String> {

    override fun unscheduledStream(): Single<String> {
        // The flag is read when this method is called, not when the Single is subscribed. A Single
        // already built keeps the branch it was given.
        return when (isAppUniversalUseCase()) {
            true -> buildTimeCustomerNumberUseCase.unscheduledStream()
            false -> getDefaultPharmacyCustomerNumberUseCase.unscheduledStream()
        }
    }
}
