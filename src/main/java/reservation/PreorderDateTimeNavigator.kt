package reservation

import androidx.fragment.app.FragmentManager
import app.ui.helpers.findFragmentByClass
import cg.c_2
import cg.e_2
import cg.g_2
import cg.r_2
import dialog.fragments.DatePickerFragment
import dialog.fragments.TimePickerFragment
import java.util.Date

class PreorderDateTimeNavigator(private val fragmentManager: FragmentManager) {

    fun showDatePicker(dueDate: Date) {
        // local date of the due date
        val date = c_2.b(dueDate).a(r_2.i())
            .i()
        DatePickerFragment.newInstance(date, g_2.O())
            .apply { J1(fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.a0()) it.h2(fragmentManager, "datePickerFromPreorderNavigation") }
    }

    fun showTimePicker(dueDate: Date) {
        // local time of the due date plus a fixed offset
        val time = c_2.b(dueDate).plus(e_2.i(30L)).a(r_2.i())
            .k()
        TimePickerFragment.newInstance(time)
            .apply { J1(fragmentManager.findFragmentByClass(MakeReservationFragment::class), 200) }
            .also { if (!it.a0()) it.h2(fragmentManager, "timePickerFromPreorderNavigation") }
    }

    companion object
}
