package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorInt

/**
 * Runtime instance of the [ForceToColorInt] qualifier, passed to Moshi when looking up an adapter.
 */
class ForceToColorIntAnnotation : ForceToColorInt {
    override fun annotationType(): Class<out Annotation> = ForceToColorInt::class.java

    override fun equals(other: Any?): Boolean = (other is ForceToColorInt)

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String = "@${annotationType().name}()"
}
