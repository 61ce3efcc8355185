package norlator.mobile.wub.de.apothekeelixier.dagger.activity

import javax.inject.Qualifier

/** Marks the activity's own [android.content.Context] and services, as opposed to the application's. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
