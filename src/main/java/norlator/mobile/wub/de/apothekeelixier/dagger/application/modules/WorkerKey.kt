package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/** Declare a map key in dagger for work manager.*/
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
