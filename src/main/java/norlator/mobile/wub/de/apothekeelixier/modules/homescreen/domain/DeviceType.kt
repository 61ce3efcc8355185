/*
 * Names the two device kinds, with flags telling phone from tablet.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

enum class DeviceType(val type: String) {
    TABLET("tablet"), PHONE("phone");

    val isPhone = type == "phone"
    val isTablet = type == "tablet"
}
