/*
 * Shows a full-screen dialog with three circular pickers (hour, dose and meal restriction) and
 * reports the user's choice to a callback. The factory stores the presets as fragment arguments.
 * onViewCreated builds the three adapters, binds them to the picker views and moves each picker to
 * its preset. The selected* getters turn each picker's current index back into a value through its
 * adapter, so they depend on the view and adapters set up in onViewCreated. Confirm, cancel and
 * delete each notify the first FancyPickerCallback found and then dismiss the dialog.
 */
package app.pickers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.ext.requiredFromArguments as requiredFragmentArgument
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.customview.CircleAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.customview.CircleClippingLayout
import norlator.mobile.wub.de.apothekeelixier.ui.customview.CirclePickerView
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderTextFormatter
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.FancyPickerCallback
import kotlin.math.abs
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class ReminderPickerDialog : BaseDialogFragment2(R.layout.dialog_fancy_picker) {
    companion object Factory2 {

        /**
         * Puts the presets into the fragment's arguments under the same keys the delegated
         * properties below read, so a key renamed here must be renamed there too. The hour and
         * restriction may be null; the hour picker then counts from 12:00, and the restriction
         * picker keeps its own starting item.
         */
        fun newInstance(
                isInTablets: Boolean,
                preSelectedQuantity: Float,
                preSelectedHour: LocalTime?,
                preSelectedMealRestriction: Interval.RestrictionOption?
        ): ReminderPickerDialog {
            return putArguments(
                    ReminderPickerDialog(),
                    "IS_IN_TABLETS_KEY" to isInTablets,
                    "PRE_SELECTED_QUANTITY_KEY" to preSelectedQuantity,
                    "PRE_SELECTED_HOUR_KEY" to preSelectedHour,
                    "PRE_SELECTED_MEAL_RESTRICTION_KEY" to preSelectedMealRestriction

            )
        }
    }

    /**
     * Created in onViewCreated and read by the selected* getters, so reading a selection before
     * the view exists fails on an uninitialized lateinit.
     */
    private lateinit var doseAdapter: DoseAdapter
    private lateinit var hourAdapter: HourAdapter
    private lateinit var restrictionAdapter: RestrictionAdapter

    private val isInTablets by optionalFragmentArgument<Boolean>("IS_IN_TABLETS_KEY")


    private val preSelectedQuantity by optionalFragmentArgument<Float>("PRE_SELECTED_QUANTITY_KEY")

    private val preSelectedHour by requiredFragmentArgument<LocalTime?>("PRE_SELECTED_HOUR_KEY")


    private val preSelectedMealRestriction by requiredFragmentArgument<Interval.RestrictionOption?>(
        "PRE_SELECTED_MEAL_RESTRICTION_KEY")

    private fun deleteReminder() {
        getCallback()?.onDelete(targetRequestCode)
        dismiss()
    }

    private fun cancelPicking() {
        getCallback()?.onCancel(targetRequestCode)
        dismiss()
    }

    private fun completePicking() {
        getCallback()?.onPickingCompleted(targetRequestCode, selectedHour, selectedDose, selectedMealRestriction, isInTablets)
        dismiss()
    }

    /**
     * Looks for a receiver in order: parent fragment, then target fragment, then activity, taking
     * the first that implements FancyPickerCallback. If none does, the notify step is skipped, but
     * the caller still dismisses the dialog.
     */
    private fun getCallback(): FancyPickerCallback? {
        return parentFragment as? FancyPickerCallback
                ?: targetFragment as? FancyPickerCallback
                ?: activity as? FancyPickerCallback
    }

    /**
     * Maps the dose picker's index into QuantityOptions.quantities, the same list DoseAdapter
     * labels from, so the shown label and the returned amount come from the same entry.
     */
    val selectedDose: Float get() {
        val index = view!!.findViewById<CirclePickerView>(R.id.picker_dose).selectedItem
        return doseAdapter.valueAt(index)
    }

    /**
     * Stretches the dialog window to fill the screen and makes its background transparent, so only
     * the layout's own drawing is visible.
     */
    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun onNavigateUp(v: View) {
        cancelPicking()
    }

    private fun onCancelClicked(v: View) {
        cancelPicking()
    }

    private fun onDeleteClicked(v: View) {
        deleteReminder()
    }

    private fun onConfirmClicked(v: View) {
        completePicking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.fancy_toolbar).setNavigationOnClickListener(::onNavigateUp)

        val cancel = requireView().findViewById<ImageView>(R.id.cancel_button)
        cancel.setOnClickListener(::onCancelClicked)

        val deleteButton = requireView().findViewById<ImageView>(R.id.delete_button)
        deleteButton.setOnClickListener(::onDeleteClicked)

        // The clock layout also acts as the confirm button, so tapping it completes the picking.
        val doneButton = requireView().findViewById<CircleClippingLayout>(R.id.fancy_picker_clock)
        doneButton.setOnClickListener(::onConfirmClicked)

        // Fill Adapters
        doseAdapter = DoseAdapter(isInTablets, requireContext())
        // Each step of the hour picker adds one hour to 12:00 until a preset replaces the base
        // time. LocalTime wraps past midnight, so position 13 reads 01:00.
        hourAdapter = HourAdapter(
            LocalTime.of(12, 0),
                Duration.ofHours(1)
        )
        restrictionAdapter = RestrictionAdapter(requireContext())

        val hourHand = requireView().findViewById<CirclePickerView>(R.id.picker_hour).apply {
            circleAdapter = hourAdapter
        }
        val restrictionHand = requireView().findViewById<CirclePickerView>(R.id.picker_meal_restriction).apply {
            circleAdapter = restrictionAdapter
        }
        val doseHand = requireView().findViewById<CirclePickerView>(R.id.picker_dose).apply {
            circleAdapter = doseAdapter
        }

        val fancyPickerClock = requireView().findViewById<CircleClippingLayout>(R.id.fancy_picker_clock)
        clippingController().attach(fancyPickerClock)

        // Replaces the base time rather than moving the picker, so whatever index the hour picker
        // shows is now counted from the preset hour.
        preSelectedHour?.let { hourAdapter.localTime = it }
        // Picks the nearest listed amount by absolute difference. For example, 1.6 is 0.4 from 2.0
        // and 0.6 from 1.0, so index 3 is chosen. On a tie, minByOrNull keeps the first entry, so
        // 1.5 selects 1.0 at index 2. Zero or negative presets leave the dose picker untouched.
        if (preSelectedQuantity > 0) {
            // quantities has a positive size, so the iterator contains at least one index
            val idx = QuantityOptions.quantities
                        .map { abs(preSelectedQuantity - it) }
                        .withIndex()
                        .minByOrNull { (_, v) -> v }!!
                        .index
            doseHand.selectedItem = idx
        }
        // Uses the enum ordinal as the picker index. This matches because RestrictionAdapter lists
        // values() in declaration order.
        preSelectedMealRestriction?.let{
            restrictionHand.selectedItem = it.ordinal
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val selectedHour: LocalTime get() {
        val index = view!!.findViewById<CirclePickerView>(R.id.picker_hour).selectedItem
        return hourAdapter.getTimeAt(index)
    }

    val selectedMealRestriction: Interval.RestrictionOption get() {
        val index = view!!.findViewById<CirclePickerView>(R.id.picker_meal_restriction).selectedItem
        // Reverses the ordinal mapping used for the preset, so the adapter order and the enum
        // order must stay the same.
        return Interval.RestrictionOption.values()[index]
    }

    /**
     * Labels an unbounded wheel of times in which position p is localTime plus p times delta. get
     * and getTimeAt use the same formula, so a label and its returned time always agree.
     */
    private class HourAdapter(
            var localTime: LocalTime,
            private val delta: Duration
    ) : CircleAdapter {
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        private val _size = Int.MAX_VALUE

        val infinite = true
        /**
         * Reports Int.MAX_VALUE together with isInfinite true. Positions are widened to Long
         * before multiplying, and LocalTime wraps the result within a day.
         */
        override val size: Int get() = _size

        override val isInfinite: Boolean get() = infinite

        override fun get(position: Int): String {
            val adjusted = localTime.plus(delta.multipliedBy(position.toLong()))
            return adjusted.format(dateTimeFormatter)
        }

        fun getTimeAt(position: Int): LocalTime {
            return localTime.plus(delta.multipliedBy(position.toLong()))
        }
    }

    /**
     * Shows each RestrictionOption's text resource in enum order, one position per constant.
     */
    private class RestrictionAdapter(
            private val ctx: Context
    ) : CircleAdapter {

        private val infinite = false
        override val size = Interval.RestrictionOption.values().size

        override val isInfinite: Boolean get() = infinite

        override fun get(position: Int): String {
            return ctx.getString(Interval.RestrictionOption.values()[position].itemText)
        }
    }

    /**
     * Labels each amount from QuantityOptions with its unit through ReminderTextFormatter, with
     * the unit chosen by isInTablets. valueAt returns the raw amount at the same position.
     */
    private class DoseAdapter(
            private val isInTablets: Boolean,
            private val ctx: Context
    ) : CircleAdapter {

        private val infinite = false

        override val size = QuantityOptions.quantities.size

        override val isInfinite: Boolean get() = infinite

        override fun get(position: Int): String = ReminderTextFormatter(ctx).formatQuantityWithUnit(QuantityOptions.quantities[position], isInTablets)

        fun valueAt(position: Int): Float = QuantityOptions.quantities[position]
    }
}
