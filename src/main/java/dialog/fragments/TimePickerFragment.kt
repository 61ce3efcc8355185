package dialog.fragments

import dialogs.styledAlertDialog as styledAlertDialogBuilder
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import de.wortundbildverlag.mobil.torvania.R
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * A simple [DialogFragment] subclass showing a [TimePicker].
 * The parent fragment must implement the
 * [TimePickerDialog.OnTimeSetListener] interface to handle interaction events.
 * Use the [TimePickerFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class TimePickerFragment : DialogFragment() {
    private val time by optionalFragmentArgument<LocalTime?>(TIME_KEY)

    /**
     * Creates a new dialog with a [TimePicker].
     *
     * @return Return the new dialog.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The target fragment takes precedence over the parent. If the one found does not
        // implement OnTimeSetListener, or neither exists, this cast throws when the dialog is
        // created.
        val listener = (targetFragment ?: parentFragment) as TimePickerDialog.OnTimeSetListener
        // With no time argument, the picker defaults to 15 minutes from now. LocalTime wraps at
        // midnight, so 23:50 becomes 00:05.
        val actualTime = this.time ?: run {
            LocalTime.now() + Duration.ofMinutes(15L)
        }
        val timePicker = TimePicker(activity)
        // The picker always uses the 24-hour view, whatever the locale.
        timePicker.setIs24HourView(true)
        timePicker.currentHour = actualTime.hour
        timePicker.currentMinute = actualTime.minute
        // This is a plain styled alert dialog with the TimePicker as its view, not a
        // TimePickerDialog. The listener receives that TimePicker as its view argument.
        return requireActivity().styledAlertDialogBuilder()
            .setTitle(R.string.timepicker_title)
            .setPositiveButton(R.string.ok_label) { _, _ ->
                listener.onTimeSet(timePicker, timePicker.currentHour, timePicker.currentMinute)
                // The dialog is dismissed explicitly after onTimeSet has been called.
                dismiss()
            }
            .setView(timePicker).create()
    }

    companion object {
        private const val TIME_KEY = "TIME_KEY"

        /**
         * Use this factory method to create a new Instance of
         * this fragment using the provided parameters.
         *
         *
         * @param time The initial time to show in the picker
         * @return Instance of the time picker fragment initialized with the given time.
         */
        fun newInstance(
            time: LocalTime?,
        ): TimePickerFragment {
            // time may be null, in which case the picker uses the 15-minute default.
            return putArguments(TimePickerFragment(), TIME_KEY to time
            )
        }
    }
}
