package app.streams

import app.pharmacy2.CartContentsDependency
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class PharmacyColorLoader @Inject constructor(
    private val pharmacyThemeManager: CartContentsDependency
) : IoMainSingle0<String> {
    /**
     * For example, 0xFF3366CC masks to 0x3366CC and formats as "#3366CC"; %06X pads small values
     * with leading zeros.
     */
    override fun unscheduledStream() = Single.fromCallable { formatPharmacyColor() }

    // Hex string of the color without its alpha channel
    private fun formatPharmacyColor() =
        String.format("#%06X", 0xFFFFFF and pharmacyThemeManager.pharmacyColor)
}
