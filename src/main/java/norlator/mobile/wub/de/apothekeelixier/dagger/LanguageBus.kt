package norlator.mobile.wub.de.apothekeelixier.dagger

import javax.inject.Qualifier

/** Marks the activity's processor of the selected article language. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LanguageBus
