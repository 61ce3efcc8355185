/*
 * Qualifier that keeps a package-name binding apart from other same-typed bindings.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PackageName
