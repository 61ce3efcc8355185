/*
 * Combines the manufacturer's autostart requirement with the stored grant flag, so callers can ask
 * whether a permission screen exists and whether permission was already given.
 */
package app.specialpermissions

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.business.ManufacturerNameProvider
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.ManufacturerPermissionComponent
import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement
import javax.inject.Inject

class AutostartPermissionUseCase @Inject constructor(
    private val service: AutostartPermissionStore,
    private val manufacturerNameProvider: ManufacturerNameProvider
) {

    /**
     * Recomputed on every call from the current manufacturer name.
     */
    fun getRequirement() = SpecialBootPermissionRequirement.forManufacturer(manufacturerNameProvider())

    /**
     * Requirements that are not a ManufacturerPermissionComponent report false without querying
     * the package manager.
     */
    fun isAutostartComponentAvailable(): Boolean = getRequirement().let { requirement ->
        if (requirement is ManufacturerPermissionComponent) service.isComponentAvailable(requirement)
        else false
    }

    fun isPermissionGranted() = service.isAutostartPermissionGranted()

    /**
     * Only ever stores true; this class offers no way to clear the flag.
     */
    fun markPermissionGranted() = service.setAutostartPermissionGranted(true)
}
