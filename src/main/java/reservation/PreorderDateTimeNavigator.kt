/*
 * Opens date and time pickers seeded from a due date, converted to the device's default time zone.
 * Each picker targets the MakeReservationFragment found in the fragment manager, with request code
 * 200, so its result goes there. Each picker is shown under its own tag, and only if it is not
 * already added.
 */
package reservation

import androidx.fragment.app.FragmentManager
import app.ui.helpers.firstFragmentOf as findFragmentByClass
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import dialog.fragments.DatePickerFragment
import dialog.fragments.TimePickerFragment
import java.util.Date

class PreorderDateTimeNavigator(private val fragmentManager: FragmentManager) {

    fun showDatePicker(dueDate: Date) {
        // local date of the due date
        val date = DateTimeUtils.toInstant(dueDate).atZone(ZoneId.systemDefault())
            .toLocalDate()
        DatePickerFragment.newInstance(date, LocalDate.now())
            .apply { setTargetFragment(this@PreorderDateTimeNavigator.fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.isAdded()) it.show(fragmentManager, "datePickerFromPreorderNavigation") }
    }

    fun showTimePicker(dueDate: Date) {
        // local time of the due date plus a fixed offset
        val time = DateTimeUtils.toInstant(dueDate).plus(Duration.ofMinutes(30L)).atZone(ZoneId.systemDefault())
            .toLocalTime()
        TimePickerFragment.newInstance(time)
            .apply { setTargetFragment(this@PreorderDateTimeNavigator.fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.isAdded()) it.show(fragmentManager, "timePickerFromPreorderNavigation") }
    }

    companion object
}
