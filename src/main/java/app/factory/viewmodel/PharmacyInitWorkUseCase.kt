package app.factory.viewmodel

import app.streams.PharmacyTextsRefresher
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import norlator.mobile.wub.de.apothekeelixier.ui.start.viewmodel.AvoMigrationCompletable
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The work done behind the splash screen: updates the database, downloads the home screen when online,
 * moves a legacy user over and refreshes the pharmacy texts.
 */
class PharmacyInitWorkUseCase @Inject constructor(
    private val cyvoVikUpdateCompletable: CyvoVikUpdateCompletable,
    private val downloadHomeScreenIfOnline: DownloadHomeScreenIfOnline,
    private val avoMigrationCompletable: AvoMigrationCompletable,
    private val pharmacyTextsRefresher: PharmacyTextsRefresher
) : IoMainCompletable0 {

    /**
     * andThen runs the steps strictly one after another in this order; the first error ends the
     * chain and skips the remaining steps. No scheduler is applied here.
     */
    override fun unscheduledStream(): Completable {
        return cyvoVikUpdateCompletable.unscheduledStream()
            .andThen(downloadHomeScreenIfOnline.unscheduledStream())
            .andThen(avoMigrationCompletable.unscheduledStream())
            .andThen(pharmacyTextsRefresher.unscheduledStream())
    }
}
