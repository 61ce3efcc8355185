/*
 * Dagger scope: a binding marked with it is created once per component carrying the same scope.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Preorder
