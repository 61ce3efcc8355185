/*
 * Shows a dialog with three number pickers (meal restriction, hour of day and dose), each preset
 * from the fragment arguments. Each picker is driven by a nested formatter that sets its range and
 * start value, maps the picker index to a domain value and renders that index as a label. The
 * three formatters are created in onViewCreated, and confirmPicking reads them, so confirming
 * relies on the view having been built. Confirm, cancel and delete each report to a
 * FancyPickerCallback together with targetRequestCode and then dismiss the dialog.
 */
package app.pickers

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval.RestrictionOption
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.dpToPx
import norlator.mobile.wub.de.apothekeelixier.ui.commons.removeInputFilters
import norlator.mobile.wub.de.apothekeelixier.ui.commons.tintDivider
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderTextFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.FancyPickerCallback
import app.ui.ext.requiredFromArguments as fragmentArg
import app.ui.ext.optionalFromArguments as nullableFragmentArg
import app.ui.ext.putArguments
import app.ui.helpers.removeTitle
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class PlannerPickerDialog : BaseDialogFragment(R.layout.dialog_not_fancy_picker) {

    companion object {

        const val TITLE_RES_KEY = "TITLE_RES_KEY"
        const val IS_IN_TABLETS_KEY = "IS_IN_TABLETS_KEY"
        const val PRE_SELECTED_QUANTITY_KEY = "PRE_SELECTED_QUANTITY_KEY"
        const val PRE_SELECTED_HOUR_KEY = "PRE_SELECTED_HOUR_KEY"
        const val PRE_SELECTED_MEAL_RESTRICTION_KEY = "PRE_SELECTED_MEAL_RESTRICTION_KEY"

        /**
         * Packs every value into the fragment arguments, where the delegated properties below read
         * it back under the same keys; hour and restriction may be null.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            isInTablets: Boolean,
            preSelectedQuantity: Float,
            preSelectedHour: LocalTime?,
            preSelectedMealRestriction: RestrictionOption?
        ) = PlannerPickerDialog().putArguments(
            TITLE_RES_KEY to titleRes,
            IS_IN_TABLETS_KEY to isInTablets,
            PRE_SELECTED_QUANTITY_KEY to preSelectedQuantity,
            PRE_SELECTED_HOUR_KEY to preSelectedHour,
            PRE_SELECTED_MEAL_RESTRICTION_KEY to preSelectedMealRestriction
        )
    }

    /**
     * When this is -1, onViewCreated leaves the toolbar title as the layout defines it.
     */
    private val titleRes by fragmentArg<Int>(TITLE_RES_KEY)
    private val isInTablets by fragmentArg<Boolean>(IS_IN_TABLETS_KEY)
    private val preSelectedQuantity by fragmentArg<Float>(PRE_SELECTED_QUANTITY_KEY)
    private val preSelectedHour by nullableFragmentArg<LocalTime>(PRE_SELECTED_HOUR_KEY)
    private val preSelectedMealRestriction by nullableFragmentArg<RestrictionOption>(PRE_SELECTED_MEAL_RESTRICTION_KEY)

    /**
     * Assigned in onViewCreated; confirmPicking reads all three of these.
     */
    private lateinit var hourOfDayAdapter: HourOfDayFormatter
    private lateinit var doseAdapter: DoseFormatter
    private lateinit var restrictionAdapter: RestrictionFormatter

    private fun onToolbarNavigationClick(view: View) {
        cancelPicking()
    }

    private fun onDeleteClick(view: View) {
        deleteReminder()
    }

    private fun onConfirmClick(view: View) {
        confirmPicking()
    }

    private fun cancelPicking() {
        // When no callback is found, the dialog still dismisses and the cancel goes unreported.
        findCallback()?.onCancel(targetRequestCode)
        dismiss()
    }

    private fun confirmPicking() {
        // The callback receives the restriction, the hour, the quantity and the unit flag in the
        // order that onPickingCompleted takes them.
        findCallback()?.onPickingCompleted(targetRequestCode, hourOfDayAdapter.getSelectedTime(), doseAdapter.getSelectedQuantity(), restrictionAdapter.getSelected(), isInTablets)
        dismiss()
    }

    // Parent fragment first, then the target fragment, then the hosting activity.
    private fun findCallback(): FancyPickerCallback? =
        parentFragment as? FancyPickerCallback
            ?: targetFragment as? FancyPickerCallback
            ?: activity as? FancyPickerCallback

    private fun deleteReminder() {
        findCallback()?.onDelete(targetRequestCode)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to 800 dp wide once the dialog is started, with the height wrapping its
        // content.
        dialog?.window?.setLayout(requireContext().dpToPx(800), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbarLayoutToolbar).setNavigationOnClickListener { onToolbarNavigationClick(it) }
        view.findViewById<ImageView>(R.id.deletePickerImages).setOnClickListener { onDeleteClick(it) }
        view.findViewById<AppCompatTextView>(R.id.confirmPickingButt).setOnClickListener { onConfirmClick(it) }

        if (titleRes != -1) {
            view.findViewById<TextView>(R.id.toolbarTitleLabel).setText(titleRes)
        }

        // Each formatter changes its picker's min, max and value while it is constructed, and is
        // then set as that picker's label formatter.
        restrictionAdapter = RestrictionFormatter(view.findViewById(R.id.numberPickerRestriction), preSelectedMealRestriction)
        view.findViewById<NumberPicker>(R.id.numberPickerRestriction).setFormatter(restrictionAdapter)
        hourOfDayAdapter = HourOfDayFormatter(view.findViewById(R.id.numberPickerHourOfDay), preselected = preSelectedHour)
        view.findViewById<NumberPicker>(R.id.numberPickerHourOfDay).setFormatter(hourOfDayAdapter)
        doseAdapter = DoseFormatter(view.findViewById(R.id.numberPickerDose), isInTablets, preSelectedQuantity)
        view.findViewById<NumberPicker>(R.id.numberPickerDose).setFormatter(doseAdapter)

        for (number in arrayOf(
            view.findViewById<NumberPicker>(R.id.numberPickerRestriction),
            view.findViewById<NumberPicker>(R.id.numberPickerHourOfDay),
            view.findViewById<NumberPicker>(R.id.numberPickerDose)
        )) {
            // Runs the same input-filter removal and divider tint on all three pickers.
            number.removeInputFilters()
            number.tintDivider(resources.getColor(R.color.separator))
        }
        textStyler().applyTo(view.findViewById<AppCompatTextView>(R.id.confirmPickingButt))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).removeTitle()

    /**
     * Maps each picker index to the RestrictionOption of the same ordinal, so the picker lists
     * every option in declaration order.
     */
    private class RestrictionFormatter(private val picker: NumberPicker, preselected: RestrictionOption?) : NumberPicker.Formatter {

        init {
            picker.minValue = 0
            picker.maxValue = RestrictionOption.values().size - 1
            // A null preselection starts the picker on the first option.
            picker.value = preselected?.ordinal ?: 0
        }

        fun getSelected() = RestrictionOption.values()[picker.value]

        override fun format(value: Int): String {
            // Shows the option's itemText string resource, resolved through the picker's context.
            return picker.context.getString(RestrictionOption.values()[value].itemText)
        }
    }

    /**
     * Each picker step is one whole hour counted from actualMinTime, and minutes are dropped both
     * when the picker is preset and when a time is read back.
     */
    private class HourOfDayFormatter(private val picker: NumberPicker, minTime:LocalTime = LocalTime.MIN, maxTime:LocalTime = LocalTime.MAX, preselected: LocalTime?) : NumberPicker.Formatter {

        private  val actualMinTime: LocalTime = minTime.truncatedTo(ChronoUnit.HOURS)
        private  val actualMaxTime: LocalTime = maxTime.truncatedTo(ChronoUnit.HOURS)
        /**
         * A null preselection starts the picker at midnight.
         */
        private val actualPreselected: LocalTime = preselected?:LocalTime.MIN

        init {
            picker.minValue = 0
            // With the default bounds, 00:00 to 23:00 gives 23 hours, so the range is 0..23.
            picker.maxValue = actualMinTime.truncatedTo(ChronoUnit.HOURS).until(actualMaxTime, ChronoUnit.HOURS).toInt()
            // For example, a preselected 14:35 is truncated to 14:00, which is 14 hours after
            // 00:00, so the value is 14.
            picker.value = actualMinTime.until(actualPreselected.truncatedTo(ChronoUnit.HOURS) ?: actualMinTime, ChronoUnit.HOURS).toInt()
        }

        /**
         * Returns the whole-hour time, so value 14 gives 14:00 and any preselected minutes are
         * lost.
         */
        fun getSelectedTime() = actualMinTime.plusHours(picker.value.toLong())

        override fun format(value: Int): String {
            // LocalTime.toString gives "HH:mm" when seconds are zero, so value 9 is shown as
            // "09:00".
            return actualMinTime.plusHours(value.toLong()).toString()
        }
    }

    /**
     * The picker index is a position in QuantityOptions.quantities, and the label depends on
     * isInTablets.
     */
    private class DoseFormatter(private val picker: NumberPicker, private val isInTablets: Boolean, preselected: Float) : NumberPicker.Formatter {

        private val doseLabelFormatter =
            ReminderTextFormatter(picker.context)

        init {
            picker.minValue = 0
            picker.maxValue = QuantityOptions.quantities.size - 1
            // Looks for an exact Float equality match of the preselected quantity in the list.
            picker.value = QuantityOptions.quantities.indexOfFirst { it == preselected }
        }

        /**
         * Returns the list entry at the picker's current index, which is what confirmPicking
         * passes to the callback.
         */
        fun getSelectedQuantity() = QuantityOptions.quantities[picker.value]

        override fun format(value: Int): String {
            // Uses ReminderTextFormatter to format the quantity and its unit, choosing the wording
            // from isInTablets.
            return doseLabelFormatter.formatQuantityWithUnit(QuantityOptions.quantities[value], isInTablets)
        }
    }
}
