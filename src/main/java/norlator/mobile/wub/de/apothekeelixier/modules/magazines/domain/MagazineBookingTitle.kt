/*
 * Marks a title as mapped or as an unmapped id; name holds the given string either way.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain

sealed class MagazineBookingTitle(val name: String) {
    data class Unknown(val unmappedId: String) : MagazineBookingTitle(unmappedId)
    data class Mapped(private val title: String) : MagazineBookingTitle(title)
}
