package norlator.mobile.wub.de.apothekeelixier.dagger

import javax.inject.Qualifier

/** Marks the activity's processor of search events. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventBus
