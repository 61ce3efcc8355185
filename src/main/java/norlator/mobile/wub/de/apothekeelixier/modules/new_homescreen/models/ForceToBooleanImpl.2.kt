package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean

class ForceToBooleanImpl : ForceToBoolean {

    override fun annotationType(): Class<out Annotation> = ForceToBoolean::class.java

    override fun equals(other: Any?): Boolean = other is ForceToBoolean

    override fun hashCode(): Int = 0

    override fun toString(): String = "@norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBoolean()"
}
