package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.ChildWorkerFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the app's workers through the [ChildWorkerFactory] bound to their class with
 * [norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.WorkerKey]; for any other worker it
 * returns null, so WorkManager falls back to its default factory.
 */
@ApplicationScope
class AppWorkerFactory @Inject constructor(
    private val workerFactories: MutableMap<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    /**
     * WorkManager passes the fully qualified class name, which is compared with Class.name. With
     * no match the result is null, and the ChildWorkerFactory comes from its Provider on every
     * call.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        workerFactories.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?.get()
            ?.create(appContext, workerParameters)
}
