/*
 * Gives a runtime instance of the ForceToColorInt qualifier for Moshi adapter lookups; it equals
 * any ForceToColorInt instance and always hashes to 0.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

class ForceToColorIntAnnotation : Annotation {
    fun annotationType(): Class<out Annotation> = ForceToColorInt::class.java
    override fun equals(other: Any?): Boolean =
        other is ForceToColorInt
    override fun hashCode(): Int = 0
    override fun toString(): String =
        "@norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt()"
}
