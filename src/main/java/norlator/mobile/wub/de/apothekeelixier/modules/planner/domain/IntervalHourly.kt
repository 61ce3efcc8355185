/*
 * Builds an hourly Interval from one of four preset hour ranges. Each Option pairs a display
 * string with a bitmask where bit n marks hour n, and init copies that mask into hours and sets
 * weekDays to 255.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import androidx.annotation.StringRes

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IntervalHourly(
    var option: Option = Option.FROM_6_TO_20
) : Interval() {

    companion object {
        /**
         * Bits 8 through 20 are set here. The other options OR in bits 6 and 7, or bits 21 and 22,
         * on top.
         */
        private const val HOURS_FROM_8_TO_20 = 0b1_1111_1111_1111_0000_0000
    }

    enum class Option(
        @StringRes override val itemText: Int,
        val hours: Int
    ) : EnumAdapter.Item {
        FROM_6_TO_20(
            R.string.stundlich_6_20,
            HOURS_FROM_8_TO_20 or 0xc0 // from 06:00 to 20:00
        ),
        FROM_8_TO_20(
            R.string.stundlich_8_20,
            HOURS_FROM_8_TO_20 // from 08:00 to 20:00
        ),
        FROM_6_TO_22(
            R.string.stundlich_6_22,
            HOURS_FROM_8_TO_20 or 0xc0 or 0x200000 or 0x400000 // from 06:00 to 20:00 plus 21:00 & 22:00
        ),
        FROM_8_TO_22(
            R.string.stundlich_8_22,
            HOURS_FROM_8_TO_20 or 0x200000 or 0x400000 // from 08:00 to 20:00 plus 21:00 & 22:00
        ),
    }

    /**
     * This runs only at construction, so assigning option afterwards leaves hours unchanged.
     */
    init {
        hours = option.hours
        weekDays = 255
    }
}
