/*
 * Runs LocalPharmacySearchStorage.start as a WorkManager job and maps its outcome to a work
 * result. Factory2 receives the storage by injection and hands it to each worker it creates.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import app.streams.LocalPharmacySearchStorage

class UpdateLocalPharmaciesStorageWorker(private val updateLocalStoragePharmaciesUseCase: LocalPharmacySearchStorage,
                                         context: Context,
                                         private val params: WorkerParameters) :
    RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // Errors become false, so both a failure and a false result ask WorkManager to retry; only
        // true ends the work as success.
        return updateLocalStoragePharmaciesUseCase.start()
            .onErrorReturn{false}
            .map { if (it) Result.success() else Result.retry() }
    }

    class Factory2 @Inject constructor(private val updateLocalStoragePharmaciesUseCase: LocalPharmacySearchStorage) :
        ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            UpdateLocalPharmaciesStorageWorker(updateLocalStoragePharmaciesUseCase, appContext, params)
    }
}
