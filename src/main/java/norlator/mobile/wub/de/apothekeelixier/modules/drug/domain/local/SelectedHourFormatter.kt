/*
 * Function object that turns an Interval's selected local hour into text using the reminder hour
 * format.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval

internal object SelectedHourFormatter : (Interval) -> CharSequence {
    override fun invoke(interval: Interval): CharSequence {
        // No selected hour gives an empty string.
        return interval.selectedLocalHour?.format(DrugListItem.ReminderInfo.Frequency.HOUR_FORMAT) ?: ""
    }
}
