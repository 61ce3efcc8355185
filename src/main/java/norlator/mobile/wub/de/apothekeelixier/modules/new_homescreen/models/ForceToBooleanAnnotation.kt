package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean

/**
 * Runtime instance of the [ForceToBoolean] qualifier, passed to Moshi when looking up an adapter.
 */
class ForceToBooleanAnnotation : Annotation {
    fun annotationType(): Class<out Annotation> = ForceToBoolean::class.java

    /**
     * Equal to any ForceToBoolean instance, so lookups made with this object find adapters
     * registered for the real qualifier.
     */
    override fun equals(other: Any?): Boolean = (other is ForceToBoolean)

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String = "@${annotationType().name}()"
}
