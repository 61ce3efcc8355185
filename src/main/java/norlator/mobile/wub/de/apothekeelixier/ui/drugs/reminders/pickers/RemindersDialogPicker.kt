/*
 * Shows a one-column NumberPicker dialog for choosing a reminder value (an integer, an hour
 * interval, a dosage quantity or an hour of the day) and reports the choice to a Callback. A
 * Factory method creates the fragment and sets titleRes and a PickerAdapter before it is shown.
 * onViewCreated then reads that adapter to size the picker, label each row through format and
 * preselect a row. Confirming maps the picker index back to a value through adapter.item and
 * passes it, with targetRequestCode, to the first Callback found. Cancelling passes only the code,
 * and both buttons dismiss the dialog.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.pickers.QuantityOptions
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.ui.helpers.removeTitle

import org.threeten.bp.LocalTime

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.removeInputFilters
import norlator.mobile.wub.de.apothekeelixier.ui.commons.tintDivider
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderTextFormatter

import org.threeten.bp.temporal.ChronoUnit

class RemindersDialogPicker : BaseDialogFragment(R.layout.dialog_reminders_picker) {

    /**
     * The dialog closes whenever its host pauses, so it is never shown again after returning to
     * the screen, and state loss is accepted because this may run after state has been saved.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picker = requireView().findViewById<NumberPicker>(ViewIds.numberPicker)

        // The textColor property only exists from Android Q, so older devices keep the default
        // picker text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.textColor = ContextCompat.getColor(requireContext(), R.color.text_secondary)
        }

        // The adapter is the picker's Formatter, so each index from minValue to maxValue is shown
        // as adapter.labelFor(index) rather than the raw number.
        picker.setFormatter(adapter)
        picker.minValue = 0
        // The picker works on indices 0 to count − 1, and the adapter maps each index to its real
        // value; for example, integerPicker(…, 0, 5, …) gives indices 0–5.
        picker.maxValue = adapter.count() - 1
        picker.value = adapter.selectedPosition()

        // Cancelling reports only the request code, and dismisses even when no Callback is found.
        requireView().findViewById<ImageView>(ViewIds.cancelButton).setOnClickListener {
            findCallback()?.onCancel(targetRequestCode)
            dismiss()
        }

        // Minus one means no title was given, so the layout's default title text is left in place.
        if (titleRes != -1)
            requireView().findViewById<TextView>(ViewIds.titleText).setText(titleRes)
        picker.removeInputFilters()
        picker.tintDivider(resources.getColor(R.color.separator))

        val pos = requireView().findViewById<AppCompatTextView>(ViewIds.confirmButton)
        themer.themeButton(pos)
        pos.setOnClickListener {
            // picker.value is an index, so item converts it back to the real value: an Int for the
            // integer and interval pickers, a Float for the quantity picker and a LocalTime for
            // the time picker.
            val selectedValue = adapter.item(picker.value)
            findCallback()?.onItemPicked(targetRequestCode, selectedValue)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).removeTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Lookup order is parent fragment, then target fragment, then activity, and the first that
     * implements Callback wins; with none, the result is null and picks go unreported.
     */
    @Suppress("DEPRECATION")
    private fun findCallback(): Callback? {
        return (parentFragment as? Callback)
            ?: (targetFragment as? Callback)
            ?: activity as? Callback
    }

    /**
     * Set only by the Factory methods, so the fragment must be created through one of them before
     * onViewCreated reads it.
     */
    private lateinit var adapter: PickerAdapter
    private var titleRes: Int = -1

    /**
     * Maps picker indices to values and labels; each subclass keeps count(), item and
     * selectedPosition on the same 0-based index range.
     */
    private abstract class PickerAdapter : NumberPicker.Formatter {
        abstract fun count(): Int
        abstract fun item(itemPos: Int): Any
        abstract fun selectedPosition(): Int

        abstract fun labelFor(itemPos: Int): String

        override fun format(value: Int): String {
            return labelFor(value)
        }
    }

    private class IntegerAdapter(
        private val from: Int,
        private val to: Int,
        preselectedVal: Int?
    ) : PickerAdapter() {

        /**
         * Without a preselected value the first entry is chosen; for example, from = 0 and to = 5
         * with preselected 3 gives position 3 of 6 entries.
         */
        private val selectedValue: Int = preselectedVal ?: from

        override fun count(): Int {
            return to - from + 1
        }

        override fun selectedPosition(): Int {
            return selectedValue - from
        }

        override fun labelFor(itemPos: Int): String {
            // The value 0 is shown as "--" instead of a number, so with from = 0 the first row
            // reads "--" and the rest read "1", "2" and so on.
            return if (item(itemPos) == 0) "--" else "${from + itemPos}"
        }

        override fun item(itemPos: Int): Int {
            return from + itemPos
        }
    }

    /**
     * Offers whole hours only, one row per hour from minTime to maxTime inclusive.
     */
    private class TimeAdapter(
        aMinTime: LocalTime,
        aMaxTime: LocalTime,
        private val preselectedVal: LocalTime?
    ) : PickerAdapter() {

        /**
         * Minutes are dropped from both bounds, so 08:30 to 20:45 becomes 08:00 to 20:00.
         */
        private val minTime: LocalTime = aMinTime.truncatedTo(ChronoUnit.HOURS)
        private val maxTime: LocalTime = aMaxTime.truncatedTo(ChronoUnit.HOURS)
        /**
         * Counts whole hours between the truncated bounds plus one; 08:00 to 20:00 gives 12 + 1 =
         * 13 rows.
         */
        private val count = minTime
            .truncatedTo(ChronoUnit.HOURS)
            .until(maxTime, ChronoUnit.HOURS) + 1

        override fun count(): Int {
            return count.toInt()
        }


        override fun item(itemPos: Int): LocalTime {
            return minTime.plusHours(itemPos.toLong())
        }

        override fun selectedPosition(): Int {
            // The preselected time is also truncated, so 14:40 selects the 14:00 row; without a
            // preselected time the first row is selected.
            val selectedVal = preselectedVal?.truncatedTo(ChronoUnit.HOURS) ?: minTime
            return minTime.until(selectedVal, ChronoUnit.HOURS).toInt()
        }

        override fun labelFor(itemPos: Int): String {
            return item(itemPos).toString()
        }
    }

    /**
     * Same index arithmetic as IntegerAdapter, but every label, zero included, is written through
     * formatHours.
     */
    private class IntervalAdapter(
        private val minInterval: Int,
        private val maxInterval: Int,
        preselectedVal: Int?,
        private val pluralHelper: ReminderTextFormatter
    ) : PickerAdapter() {

        private val selectedValue: Int = preselectedVal ?: minInterval

        override fun count(): Int {
            return maxInterval - minInterval + 1
        }

        override fun selectedPosition(): Int {
            return selectedValue - minInterval
        }

        override fun labelFor(itemPos: Int): String {
            return pluralHelper.formatHours(item(itemPos))
        }

        override fun item(itemPos: Int): Int {
            return minInterval + itemPos
        }
    }

    /**
     * Offers the fixed list in QuantityOptions.quantities rather than a numeric range.
     */
    private class FloatItemAdapter(
        preselectedVal: Float?,
        private val pluralHelper: ReminderTextFormatter
    ) : PickerAdapter() {

        /**
         * Without a preselected value the first quantity in the list is chosen.
         */
        private val selectedValue: Float = preselectedVal ?: QuantityOptions.quantities[0].toFloat()

        override fun count(): Int {
            return QuantityOptions.quantities.size
        }

        override fun selectedPosition(): Int {
            // Finds the row by exact float equality with each list entry converted to Float.
            QuantityOptions.quantities.forEachIndexed { i, number ->
                if (number.toFloat() == selectedValue) {
                    return i
                }
            }
            // Reached only when the preselected value matches no entry in the list.
            return -1
        }

        override fun labelFor(itemPos: Int): String {
            // Row 0 is always shown as "--" whatever its value; every other row is formatted as a
            // fraction.
            return if (itemPos == 0) "--" else pluralHelper.formatFraction(QuantityOptions.quantities[itemPos].toFloat())
        }

        override fun item(itemPos: Int): Float {
            return QuantityOptions.quantities[itemPos] as Float
        }
    }

    /**
     * Each method builds an empty fragment and fills titleRes and the adapter directly; these
     * fields are not stored in the arguments Bundle.
     */
    companion object Factory {
        fun integerPicker(
            @StringRes titleRes: Int,
            from: Int,
            to: Int,
            preselectedVal: Int?
        ): RemindersDialogPicker {
            val instance = RemindersDialogPicker()
            instance.titleRes = titleRes
            instance.adapter = IntegerAdapter(from, to, preselectedVal)
            return instance
        }

        fun intervalPicker(
            @StringRes titleRes: Int,
            minInterval: Int,
            maxInterval: Int,
            preselectedVal: Int?,
            pluralHelper: ReminderTextFormatter
        ): RemindersDialogPicker {
            val instance = RemindersDialogPicker()
            instance.titleRes = titleRes
            instance.adapter = IntervalAdapter(minInterval, maxInterval, preselectedVal, pluralHelper)
            return instance
        }

        fun floatPicker(
            @StringRes titleRes: Int,
            preselectedVal: Float?,
            pluralHelper: ReminderTextFormatter
        ): RemindersDialogPicker {
            val instance = RemindersDialogPicker()
            instance.titleRes = titleRes
            instance.adapter = FloatItemAdapter(preselectedVal, pluralHelper)
            return instance
        }

        fun timePicker(
            @StringRes titleRes: Int,
            minTime: LocalTime,
            maxTime: LocalTime,
            preselectedVal: LocalTime?
        ): RemindersDialogPicker {
            val instance = RemindersDialogPicker()
            instance.titleRes = titleRes
            instance.adapter = TimeAdapter(minTime, maxTime, preselectedVal)
            return instance
        }
    }

    /**
     * Callback that is executed when an item is selected.
     */
    interface Callback {
        /**
         * An item is selected.
         */
        fun onItemPicked(code: Int, item: Any)

        /**
         * Picking was canceled.
         */
        fun onCancel(code: Int)
    }
}
