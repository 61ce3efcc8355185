/*
 * Runtime-retained qualifier annotation that the adapter below uses to tag the Double values it
 * reads from strings and writes back.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.endpoints

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ForceStringToDouble
