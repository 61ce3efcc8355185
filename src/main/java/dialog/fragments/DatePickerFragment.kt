package dialog.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.dialogs.LocalDateSelected
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * A simple [DialogFragment] subclass showing a [DatePickerDialog].
 * The parent fragment of this dialog fragment must
 * implement the [LocalDateSelected] interface to receive the picked date.
 * Use the [DatePickerFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class DatePickerFragment : DialogFragment() {
    private var date by optionalFragmentArgument<LocalDate?>(DATE_KEY)

    private val minDate by optionalFragmentArgument<LocalDate?>(MIN_DATE_KEY)

    private val maxDate by optionalFragmentArgument<LocalDate?>(MAX_DATE_KEY)


    /**
     * Creates a new instance of a [DatePickerDialog].
     *
     * @return Return the new DatePickerDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The target fragment takes precedence over the parent. If the one found does not
        // implement LocalDateSelected, or neither exists, this cast throws when the dialog is
        // created.
        val listener = (targetFragment ?: parentFragment) as LocalDateSelected
        // With no date argument, the picker opens on today.
        var currentDate = date ?: LocalDate.now()
        // Night mode uses the RemindersDialog style. A theme of 0 makes DatePickerDialog use its
        // default theme.
        val theme = if ((requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            R.style.RemindersDialog else 0
        // No OnDateSetListener is passed. The picked date is read from the picker in the positive
        // button handler instead.
        val dialog = DatePickerDialog(
                requireContext(),
                theme,
                null,
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
        )

        val datePicker = dialog.datePicker
        minDate?.let {
            if (currentDate.isAfter(it)) {
                currentDate = it
            }
            // The bound is midnight at the start of that day in the device time zone, in epoch
            // milliseconds.
            datePicker.minDate = it.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        maxDate?.let {
            var maxDate0 = it
            // A maximum earlier than currentDate is raised to currentDate, so the picker's max is
            // never below it.
            if (it.isBefore(currentDate)) {
                maxDate0 = currentDate
            }
            datePicker.maxDate = maxDate0.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_label)) { _, _ ->
            listener.onLocalDateSelected(LocalDate.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
            // The dialog is dismissed explicitly after the listener has been notified.
            dismiss()
        }
        return dialog
    }

    companion object {
        private const val DATE_KEY = "DATE_KEY"
        private const val MIN_DATE_KEY = "MIN_DATE_KEY"
        private const val MAX_DATE_KEY = "MAX_DATE_KEY"

        /**
         * Use this factory method to create a new Instance of
         * this fragment using the provided parameters.
         *
         *
         * @param date The initial date to show in the date picker
         * @param minDate The min date
         * @param maxDate The max date
         * @return Instance of the date picker fragment initialized with the given date and min and max date.
         */
        fun newInstance(
                date: LocalDate? = null,
                minDate: LocalDate? = null,
                maxDate: LocalDate? = null): DatePickerFragment {
            // All three arguments are optional, and null values are passed through to the argument
            // bundle.
            return putArguments(
                    DatePickerFragment(),
                    DATE_KEY to date,
                    MIN_DATE_KEY to minDate,
                    MAX_DATE_KEY to maxDate
            )
        }
    }
}
