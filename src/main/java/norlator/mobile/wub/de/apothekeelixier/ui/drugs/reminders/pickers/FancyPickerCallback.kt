package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers

import org.threeten.bp.LocalTime

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval

/**
 * Callback from a picker that configures a reminder.
 */
interface FancyPickerCallback {
    /**
     * Called when the picker is canceled.
     */
    fun onCancel(targetCode: Int)

    /**
     * Called when deleting is chosen.
     */
    fun onDelete(targetCode: Int)

    /**
     * Called when picking is completed.
     */
    fun onPickingCompleted(
        targetCode: Int,
        localTime: LocalTime,
        dosageQuantity: Float,
        mealRestriction: Interval.RestrictionOption,
        inTablets: Boolean
    )
}
