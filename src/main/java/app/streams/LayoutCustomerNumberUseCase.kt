package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject
import di.services.IsAppUniversalUseCase

class LayoutCustomerNumberUseCase @Inject constructor(
        private val isAppUniversalUseCase: IsAppUniversalUseCase,
        private val getDefaultPharmacyCustomerNumberUseCase: GetDefaultPharmacyCustomerNumberUseCase,
        private val buildTimeCustomerNumberUseCase: BuildTimeCustomerNumberUseCase
) : IoMainSingle0<String> {

    override fun unscheduledStream(): Single<String> {
        return when (isAppUniversalUseCase()) {
            true -> buildTimeCustomerNumberUseCase.unscheduledStream()
            false -> getDefaultPharmacyCustomerNumberUseCase.unscheduledStream()
        }
    }
}
