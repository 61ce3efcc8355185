/*
 * Downloads pharmacy data, wraps it in storage data and saves it locally, emitting the save call's
 * Boolean result.
 */
package app.streams

import app.di.storage.PharmacyStorageRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.persistence.pharmacysearch.LocalStorageData
import io.reactivex.Single
import javax.inject.Inject

class LocalPharmacySearchStorage @Inject constructor(
    private val localPharmacySearchRepo: PharmacyStorageRepository,
    private val downloadNewPharmaciesInfoUseCase: PharmacyLocationsStream
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> {
        // A download error ends the stream before anything is saved.
        return downloadNewPharmaciesInfoUseCase.unscheduledStream()
            .map { response ->
                LocalStorageData(response)
            }.flatMap { it ->
                Single.fromCallable { localPharmacySearchRepo.savePharmacies(it) }
            }
    }
}
