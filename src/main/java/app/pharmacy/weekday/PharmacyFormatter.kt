package app.pharmacy.weekday

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.OpeningHours
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearch
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import org.threeten.bp.LocalDate
import java.util.Locale
import javax.inject.Inject

/**
 * Texts for a pharmacy: its address line in search results, its opening hours and its contact info.
 */
class PharmacyFormatter @Inject constructor() {

    /** Street, postal code and city, followed by the distance when the search knows it. */
    fun format(pharmacySearch: PharmacySearch): String = with(pharmacySearch.location.address) {
        // The distance is added only when the search has a distance and a geo location, e.g.
        // "Hauptstr. 1, 12345 Berlin (2,5 km)".
        addressLine(street, postalCode, city) +
            (pharmacySearch.location.geoLocation?.takeIf { pharmacySearch.hasDistance }?.let { distance(it.distance) } ?: "")
    }

    /**
     * Address with the distance in km, or without it when the distance is zero or less.
     */
    fun format(pharmacy: EmergencyPharmacy): String = with(pharmacy.location) {
        addressLine(address.street, address.postalCode.orEmpty(), address.city.orEmpty()) +
            (distance.takeIf { it > 0 }?.let { distance(it / 1000) } ?: "")
    }

    companion object {
        private const val SLOT_SEPARATOR = ", "

        private fun addressLine(street: String, postalCode: String, city: String) = "$street, $postalCode $city"

        /**
         * German locale, so one decimal place with a comma, e.g. 2.5 gives " (2,5 km)".
         */
        private fun distance(kilometers: Double) = String.format(Locale.GERMANY, " (%.1f km)", kilometers)

        /** "0800" or "08:00" as "08:00". */
        private fun time(value: String) = value.replace(":", "").padStart(4, '0').let { "${it.substring(0, 2)}:${it.substring(2)}" }

        /**
         * Slots are joined in list order with ", ", e.g. "08:00 - 13:00, 14:00 - 18:30".
         */
        private fun slots(day: OpeningHours.OpeningHoursDay) =
            day.slots.joinToString(SLOT_SEPARATOR) { "${time(it.open)} - ${time(it.close)}" }

        /** One line per weekday with opening hours: "Montag: 08:00 - 13:00, 14:00 - 18:30". */
        fun openingHoursWithoutClosing(openingHours: OpeningHours, context: Context): String =
            openingHours.openingHoursDuringWeek
                .filter { it.slots.isNotEmpty() }
                .sortedBy { it.day }
                .joinToString("\n") { day ->
                    val weekday = Weekday.values().first { it.dayIndex == day.day }
                    "${context.getString(weekday.dayNameRes)}: ${slots(day)}"
                }

        /** The weekly opening hours followed by the dates the pharmacy is closed. */
        fun formatOpeningHours(openingHours: OpeningHours, context: Context): String =
            listOf(openingHoursWithoutClosing(openingHours, context))
                .plus(openingHours.closedDates.orEmpty())
                .joinToString("\n")

        /** The opening hours of the weekday of [date]; a weekday without data is a [DayOfWeekException]. */
        fun formatTodayOpeningHours(date: LocalDate, openingHours: OpeningHours, context: Context): String {
            // dayOfWeek.value runs 1 (Monday) to 7 (Sunday), so dayIndex runs 0 to 6 to match the
            // day field.
            val dayIndex = date.dayOfWeek.value - 1
            // A day that has data but no slots gives an empty string, not an exception.
            val day = openingHours.openingHoursDuringWeek.firstOrNull { it.day == dayIndex } ?: throw DayOfWeekException()
            return slots(day)
        }

        /** Address and phone; without [compact] also fax, e-mail and the pharmacists. */
        fun pharmacyInfo(pharmacy: DalreZo, compact: Boolean): String {
            // Address and phone are always present, even in compact mode.
            val lines = mutableListOf(pharmacy.addressString, "Tel. ${pharmacy.phone}")
            if (!compact) {
                // A blank fax or e-mail is left out instead of showing an empty line.
                pharmacy.fax?.takeIf { it.isNotBlank() }?.let { lines += "Fax ${it}" }
                pharmacy.email?.takeIf { it.isNotBlank() }?.let { lines += it }
                lines += pharmacy.pharmacistNames
            }
            return lines.joinToString("\n")
        }

        /**
         * Gives the same output as pharmacyInfo.
         */
        fun formatInfo(pharmacy: DalreZo, compact: Boolean): String = pharmacyInfo(pharmacy, compact)
    }
}
