/*
 * Builds a ForceToColorInt qualifier object to pass to Moshi when requesting an adapter. equals
 * accepts any ForceToColorInt instance, and the constant hash of 0 matches that of a member-less
 * annotation.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

class ForceToColorIntImpl : Annotation {

    override fun hashCode(): Int = 0

    fun annotationType(): Class<out Annotation> = ForceToColorInt::class.java

    override fun equals(other: Any?): Boolean {
        if (other !is ForceToColorInt) return false
        return true
    }

    override fun toString(): String = "@norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt()"

}
