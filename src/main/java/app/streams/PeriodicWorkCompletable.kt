/*
 * Takes each work request emitted by UpdateScheduler and enqueues it with WorkManager under one
 * fixed unique name. With the REPLACE policy, a pending work of that name is swapped for the new
 * request. Running the stream again therefore leaves a single schedule in place.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager

class PeriodicWorkCompletable @Inject constructor(
  private val workManager: WorkManager,
  private val generatePeriodicWorkUseCase: UpdateScheduler,
) : IoMainCompletable0 {

  override fun unscheduledStream(): Completable {
    return generatePeriodicWorkUseCase.unscheduledStream()
        .flatMapCompletable { work ->
          // defer execution until subscription (otherwise side effect runs upon assembly)
          Completable.fromCallable {
            workManager.enqueueUniquePeriodicWork(
                WORKER_NAME,
                ExistingPeriodicWorkPolicy.REPLACE,
                work
            )
          }
        }
  }

  companion object {
    private const val WORKER_NAME = "LocalPharmaciesStorageUpdate"
  }
}
