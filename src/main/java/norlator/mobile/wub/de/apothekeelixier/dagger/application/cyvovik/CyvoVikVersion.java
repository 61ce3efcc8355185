/*
 * Dagger qualifier, kept at runtime, that separates a binding from the other bindings of its type.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.cyvovik;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CyvoVikVersion {
}
