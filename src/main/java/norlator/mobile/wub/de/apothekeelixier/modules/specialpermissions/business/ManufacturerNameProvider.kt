/*
 * Function type that returns a manufacturer name when it is invoked.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.business

interface ManufacturerNameProvider : () -> String
