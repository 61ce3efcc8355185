package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain.MagazineBookingData
import io.reactivex.Single
import javax.inject.Inject

class MagazineBookingDataSource @Inject constructor(
    private val loadUserUseCase: UserLoader,
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val mapMagazineIdToTitleUseCase: MagazineBookingTitleStream
) : IoMainSingle<MagazineBookingData, String> {
    /**
     * Builds booking data from three loads chained in order: the user, then the title for the
     * magazine id, then the current pharmacy. Each step starts only after the previous one
     * succeeds, and an error in any step fails the whole Single. A missing user name or preorder
     * email becomes an empty string via orEmpty.
     */
    override fun unscheduledStream(magazineId: String): Single<MagazineBookingData> =
        loadUserUseCase.unscheduledStream().flatMap { user ->
            mapMagazineIdToTitleUseCase.unscheduledStream(magazineId).flatMap { bookingTitle ->
                getCurrentPharmacyUseCase.observePharmacy().map { pharmacy ->
                    MagazineBookingData(
                        bookingTitle.name,
                        user.name.orEmpty(),
                        pharmacy.name,
                        pharmacy.appConfig.preorder.preorderEmail.orEmpty()
                    )
                }

            }
        }
}
