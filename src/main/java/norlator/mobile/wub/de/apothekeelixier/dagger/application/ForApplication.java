/*
 * Dagger qualifier, kept at runtime, that tells apart bindings of one type; it may be placed on
 * methods, constructors, fields and parameters only.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.PARAMETER})
public @interface ForApplication {
}
