/*
 * Resolves the current magazine preview image source in three chained steps: the pharmacy customer
 * number, then the pharmacy's button color, then a magazine fetch using both. Each step starts
 * only after the previous one succeeds, and any error ends the chain.
 */
package app.streams

import app.di.magazines.MagazinesInteractor as MagazinesManager
import app.streams.PharmacyColorLoader as PharmacyColorUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

/**
 * [IoMainSingle0] which provides the source url for the current
 * magazine's preview image
 */
class MagazinePreviewSource @Inject constructor(
    private val magazinesManager: MagazinesManager,
    private val pharmacyCustomerNumberUseCase: CustomerNumberSingle2,
    private val getButtonColorForPharmacyUseCase: PharmacyColorUseCase,
) : IoMainSingle0<String> {

    /**
     * The color's leading hash is dropped before fetching, so "#1A2B3C" is sent as "1A2B3C"; a
     * color without a hash passes unchanged.
     */
    override fun unscheduledStream(): Single<String> =
        pharmacyCustomerNumberUseCase
            .unscheduledStream()
            .flatMap { pharmacyCustomerNumber ->
                getButtonColorForPharmacyUseCase
                    .unscheduledStream()
                    .flatMap { color ->
                        magazinesManager
                            .fetchMagazines(pharmacyCustomerNumber, color.removePrefix("#"))
                            .map { magazines -> magazines.magazinePreview }
                    }
            }
}
