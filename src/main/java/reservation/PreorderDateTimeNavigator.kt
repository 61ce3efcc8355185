package reservation

import androidx.fragment.app.FragmentManager
import app.ui.helpers.firstFragmentOf as findFragmentByClass
import org.threeten.bp.DateTimeUtils as c_2
import org.threeten.bp.Duration as e_2
import org.threeten.bp.LocalDate as g_2
import org.threeten.bp.ZoneId as r_2
import dialog.fragments.DatePickerFragment
import dialog.fragments.TimePickerFragment
import java.util.Date

class PreorderDateTimeNavigator(private val fragmentManager: FragmentManager) {

    fun showDatePicker(dueDate: Date) {
        // local date of the due date
        val date = c_2.toInstant(dueDate).atZone(r_2.systemDefault())
            .toLocalDate()
        DatePickerFragment.newInstance(date, g_2.now())
            .apply { setTargetFragment(this@PreorderDateTimeNavigator.fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.isAdded()) it.show(fragmentManager, "datePickerFromPreorderNavigation") }
    }

    fun showTimePicker(dueDate: Date) {
        // local time of the due date plus a fixed offset
        val time = c_2.toInstant(dueDate).plus(e_2.ofMinutes(30L)).atZone(r_2.systemDefault())
            .toLocalTime()
        TimePickerFragment.newInstance(time)
            .apply { setTargetFragment(this@PreorderDateTimeNavigator.fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.isAdded()) it.show(fragmentManager, "timePickerFromPreorderNavigation") }
    }

    companion object
}
