/*
 * Throwable that carries a special boot permission requirement so whoever catches it can read it.
 */
package app.specialpermissions2

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement

class SpecialBootPermissionException(val requirement: SpecialBootPermissionRequirement) : Throwable() {
}
