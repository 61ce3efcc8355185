/*
 * Builds the dialog for picking one daily reminder slot's time, dose and meal restriction.
 * createIntervalPicker turns the tapped view id into a title string resource. It takes the values
 * from an existing IntervalDaily, or falls back to a fixed default hour for the slot. createPicker
 * then chooses the dialog from the injected DeviceType: a titled PlannerPickerDialog when isTablet
 * is true, otherwise a ReminderPickerDialog with no title.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import org.threeten.bp.LocalTime
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalDaily
import javax.inject.Inject
import app.pickers.PlannerPickerDialog
import app.pickers.ReminderPickerDialog

class IntervalPickerFactory @Inject constructor(
    private val deviceType: DeviceType
) {

    fun createIntervalPicker(@IdRes viewId: Int, intervalIndex: Int, interval: IntervalDaily?, isInTablets: Boolean): DialogFragment {
        // A view id outside the four day-part ids gives -1, the same value createPicker uses as
        // its default title.
        val title = when (viewId) {
            R.id.interval_morining -> R.string.part_of_day_morgens
            R.id.interval_noon -> R.string.part_of_day_midday
            R.id.interval_evening -> R.string.part_of_day_evening
            R.id.interval_night -> R.string.part_of_day_night
            else -> -1
        }

        if (interval != null) {
            val restriction = interval.restrictionOption
            val selectedLocalHour = interval.selectedLocalHour
            // A missing dosage is offered as a quantity of 1.
            val quantity = interval.dosage?.toFloat() ?: 1.0f
            return createPicker(title, isInTablets, quantity, selectedLocalHour, restriction)
        } else {
            // Without a stored interval, the slot index picks the start hour: 0 gives 08:00, 1
            // gives 13:00, 2 gives 18:00 and any other index 22:00. The quantity is 1 and no meal
            // restriction is passed.
            val hour: Int = when (intervalIndex) {
                0 -> 8
                1 -> 13
                2 -> 18
                else -> 22
            }
            return createPicker(title, isInTablets, 1.0f, LocalTime.of(hour, 0))
        }
    }

    private fun createPicker(
        titleResId: Int = -1,
        recipeInTablets: Boolean = true,
        defaultQuantity: Float = 1.0f,
        initialHour: LocalTime? = null,
        mealRestriction: Interval.RestrictionOption? = null
    ): DialogFragment {
        return when (deviceType.isTablet) {
            true -> PlannerPickerDialog.newInstance(
                titleResId,
                recipeInTablets,
                defaultQuantity,
                initialHour,
                mealRestriction
            )
            else -> ReminderPickerDialog.newInstance(
                recipeInTablets,
                defaultQuantity,
                initialHour,
                mealRestriction
            )
        }
    }
}
