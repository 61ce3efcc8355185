package norlator.mobile.wub.de.apothekeelixier.ui.dialogs

import org.threeten.bp.LocalDate

/**
 * Receives the date picked in a date picker dialog.
 */
interface LocalDateSelected {
    /**
     * Called with the picked date only, without a time or a time zone.
     */
    fun onLocalDateSelected(date: LocalDate)
}
