/*
 * Runtime-retained qualifier marking a binding distinct from others of its type.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalStoragePharmaciesCacheLock
