/*
 * Dagger scope annotation, kept at runtime; a binding marked with it gets one instance per
 * component that carries this scope.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
