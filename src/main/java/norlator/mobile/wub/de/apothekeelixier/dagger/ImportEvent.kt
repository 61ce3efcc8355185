package norlator.mobile.wub.de.apothekeelixier.dagger

import javax.inject.Qualifier

/** Marks the activity's processor that reports a finished data import. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ImportEvent
