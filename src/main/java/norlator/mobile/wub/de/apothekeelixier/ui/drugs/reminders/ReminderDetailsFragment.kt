/*
 * Runs an editor for the reminder of one Item passed in the fragment arguments, hosted either by
 * ReminderDetailsActivity or shown as a dialog. onViewCreated inflates two schedule layouts (by
 * part of day and hour by hour), subscribes to the ReminderDetailsViewModel LiveData fields and
 * renders each one into views, then loads the item and attaches click listeners. Each edit opens a
 * picker dialog with this fragment as target and a request code. The picker results come back
 * through the FancyPickerCallback, RemindersDialogPicker.Callback and LocalDateSelected methods,
 * which write into the view model, and its observers then redraw the screen. A save or delete is
 * reported to the first Callback found, and the screen then closes if it runs inside the activity.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import app.dialog.action.ActionDialogs
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.picasso.Picasso
import dialog.fragments.DatePickerFragment
import org.threeten.bp.LocalTime
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.imageUrl
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.packageInfo
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalDaily
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.persistence.ReminderConverter
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment2
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.customview.WubCollapsingToolbar
import norlator.mobile.wub.de.apothekeelixier.ui.dialogs.LocalDateSelected
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsViewModel.EndDate
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsViewModel.HourlyLocalTime
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsViewModel.HourlyLocalTime.HourlyTime
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsViewModel.HourlyLocalTime.HourlyUnset
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.FancyPickerCallback
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.RemindersDialogPicker
import app.specialpermissions2.SpecialBootPermissionException
import app.ui.ext.optionalFromArguments as optionalFragmentArgument
import app.ui.ext.putArguments
import app.ui.helpers.logWarning
import app.ui.helpers.setStatusBarColor
import io.reactivex.disposables.Disposable
import org.threeten.bp.format.DateTimeFormatter
import app.torvania.support.PermissionRequester
import io.reactivex.disposables.Disposables
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import specialpermissions.ui.SpecialPermissionLauncher
import org.threeten.bp.temporal.ChronoUnit
import app.title.ItemTitleResolver
import java.io.File
import java.util.Date
import javax.inject.Inject

class ReminderDetailsFragment : BaseDialogFragment2(R.layout.fragment_reminder_details_parent),
    FancyPickerCallback, LocalDateSelected, RemindersDialogPicker.Callback {

    /**
     * Set only through newInstance under KEY_ITEM; onViewCreated dereferences it with !!, so a
     * fragment created any other way fails when its view is built.
     */
    private val initialItem: Item? by optionalFragmentArgument(KEY_ITEM)
    /**
     * True when the hosting context is ReminderDetailsActivity; this decides whether closeScreen
     * finishes the activity and whether the toolbar keeps its navigation icon.
     */
    private val insideActivity: Boolean by lazy { context is ReminderDetailsActivity }


    @Inject
    lateinit var animatedActionScreen: ActionDialogs
    @Inject
    lateinit var deviceType: DeviceType
    @Inject
    lateinit var titleExtractor: ItemTitleResolver
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fancyPickerScreen: IntervalPickerFactory
    @Inject
    lateinit var specialPermissionScreen: SpecialPermissionLauncher

    private lateinit var viewModel: ReminderDetailsViewModel
    private lateinit var partOfDayView: View
    private lateinit var hourByHourView: View
    private lateinit var partOfDayViewList: List<View>
    /**
     * Starts out already disposed, so the dispose calls in the save observer and in onDestroy are
     * no-ops until a save message has been shown.
     */
    private var saveDisposable: Disposable = Disposables.disposed()
    private lateinit var pluralHelper: ReminderTextFormatter
    /**
     * Remembers which date field opened the shared date picker, because onLocalDateSelected
     * receives only the date and no request code.
     */
    private var pendingPickerType: Int? = null

    /**
     * Reads the view model, so it may be used only after onViewCreated has assigned viewModel.
     */
    val currentItem: Item?
        get() = viewModel.item.value

    /**
     * Order matters here: the schedule views and partOfDayViewList must exist before the observers
     * are registered, because those observers write into them, and viewModel must be assigned
     * before loadItem and before any listener that calls it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        val root = requireView()
        // Inflated against the pager so they get matching layout params, but not attached; the
        // dailyMode observer decides which one sits in the pager.
        partOfDayView = inflater.inflate(R.layout.inc_part_of_day_schedule, root.findViewById<FrameLayout>(ViewIds.pager), false)
        hourByHourView = inflater.inflate(R.layout.inc_hour_by_hour_schedule, root.findViewById<FrameLayout>(ViewIds.pager), false)

        hourByHourView.findViewById<TextView>(ViewIds.hourly_from).setOnClickListener { showFromTimePicker() }
        hourByHourView.findViewById<TextView>(ViewIds.hourly_until).setOnClickListener { showHourlyUntilPicker() }
        hourByHourView.findViewById<TextView>(ViewIds.hourly_interval).setOnClickListener { showIntervalPicker() }
        hourByHourView.findViewById<TextView>(ViewIds.hourly_dosage).setOnClickListener { showDosagePicker() }

        // The order morning, noon, evening, night is the index used for dailyIntervals, for the
        // partsOfDay string array and for the picker request code in onIntervalItemClick.
        partOfDayViewList =
                listOf<View>(partOfDayView.findViewById<TextView>(ViewIds.part_of_day_morning),
                        partOfDayView.findViewById<TextView>(ViewIds.part_of_day_noon),
                        partOfDayView.findViewById<TextView>(ViewIds.part_of_day_evening),
                        partOfDayView.findViewById<TextView>(ViewIds.part_of_day_night))

        // Posts a layout request so it runs after the current frame, once the initial view setup
        // has been applied.
        view.post { view.requestLayout() }

        showLegalNotice()
        pluralHelper = ReminderTextFormatter(requireContext())

        // The view model is scoped to this fragment, so it lives as long as the fragment and not
        // just its view.
        val vm = ViewModelProviders.of(this, viewModelFactory).get(ReminderDetailsViewModel::class.java)
        vm.errors.observe(viewLifecycleOwner, Observer { throwable ->
            if (throwable is SpecialBootPermissionException) {
                specialPermissionScreen.show(throwable.requirement)
            }
        })
        vm.reminderSaved.observe(viewLifecycleOwner, Observer { reminder: Reminder ->
            findCallback()?.onReminderSaved(reminder.item!!)
            saveDisposable.dispose()
            saveDisposable = animatedActionScreen.showMessage(R.string.reminder_updated) { closeScreen() }
        })

        // Despite the name, this observer reports a deletion to the host and closes the screen
        // right away, without a message.
        vm.reminderChanged.observe(viewLifecycleOwner, Observer { reminder: Reminder ->
            findCallback()?.onReminderDeleted(reminder.item!!)
            closeScreen()
        })

        vm.canSave.observe(viewLifecycleOwner, Observer { valid ->
            root.findViewById<AppCompatTextView>(ViewIds.save_reminder_button).isEnabled = valid
        })

        vm.item.observe(viewLifecycleOwner, Observer { item -> updateItemView(view, item) })
        vm.hasReminder.observe(viewLifecycleOwner, Observer { isEdit ->
            root.findViewById<AppCompatTextView>(ViewIds.save_reminder_button)
                    .setText(if (isEdit) R.string.edit_reminder else R.string.save_reminder)
        })

        // The boolean picks the layout: true shows partOfDayView and tab 0, false shows
        // hourByHourView and tab 1. The delayed transition on the pager's parent animates the swap
        // of the single child.
        vm.dailyMode.observe(viewLifecycleOwner, Observer { byPartOfDay ->
            TransitionManager.beginDelayedTransition(root.findViewById<FrameLayout>(ViewIds.pager).parent as ViewGroup)
            root.findViewById<FrameLayout>(ViewIds.pager).removeAllViews()
            root.findViewById<TabLayout>(ViewIds.tabs).getTabAt(if (byPartOfDay) 0 else 1)!!.select()
            root.findViewById<FrameLayout>(ViewIds.pager).addView(if (byPartOfDay) partOfDayView else hourByHourView)

        })

        vm.item.observe(viewLifecycleOwner, Observer { item -> view.setVisibleOrGone(item != null) })

        // A set time is shown with LocalTime.toString, for example 8:00 becomes "08:00"; an unset
        // time is shown as "--".
        vm.fromHour.observe(viewLifecycleOwner, Observer { startTime: HourlyLocalTime ->
            hourByHourView.findViewById<TextView>(ViewIds.hourly_from).text =
                    when (startTime) {
                        is HourlyTime -> startTime.getTime().toString()
                        is HourlyUnset -> "--"
                    }
        })

        vm.toHour.observe(viewLifecycleOwner, Observer { endTime: HourlyLocalTime ->
            hourByHourView.findViewById<TextView>(ViewIds.hourly_until).text =
                    when (endTime) {
                        is HourlyTime -> endTime.getTime().toString()
                        is HourlyUnset -> "--"
                    }
        })
        // A null package size shows "--"; any change also re-evaluates the view model state so the
        // save button follows.
        vm.dosageAmount.observe(viewLifecycleOwner, Observer { dosageAmount: Int? ->
            root.findViewById<TextView>(ViewIds.package_picker_value).text = dosageAmount?.let { pluralHelper.formatQuantityWithUnit(it.toFloat(), true) } ?: "--"
            vm.updateState()
        })
        vm.intervalInHours.observe(viewLifecycleOwner, Observer { freqHours: Int -> hourByHourView.findViewById<TextView>(ViewIds.hourly_interval).text = pluralHelper.formatHours(freqHours) })
        // The dosage text depends on the current item, because
        // ReminderConverter.isStueckDrug(vm.item.value) picks the wording passed to formatDosage.
        vm.hourlyDosage.observe(viewLifecycleOwner, Observer { doseQuantity: Float? ->
            hourByHourView.findViewById<TextView>(ViewIds.hourly_dosage).text =
                    doseQuantity?.let { pluralHelper.formatDosage(it, ReminderConverter.isStueckDrug(vm.item.value)) } ?: "--" })
        vm.today.observe(viewLifecycleOwner, Observer { startDate: LocalDate? ->
            applyDateToFields(startDate,
                    view.findViewById<TextInputEditText>(ViewIds.begin_text),
                    view.findViewById<TextInputLayout>(ViewIds.begin_text_layout),
                    getString(R.string.reminder_taking_period_start_title),
                    getString(R.string.reminder_taking_period_start_title_empty))

            updateDurationSummary()
        })

        // The end date is destructured into the ongoing flag and the optional date. The end fields
        // are disabled while ongoing, and the error placeholder appears only when the reminder is
        // neither ongoing nor has an end date.
        vm.intakeEndDate.observe(viewLifecycleOwner, Observer { endDate: EndDate ->
            val (isOnGoing, endDateValue) = endDate
            for (view in listOf(root.findViewById<ImageView>(ViewIds.end_icon), root.findViewById<TextInputLayout>(ViewIds.end_text_layout))) {
                view.isEnabled = !isOnGoing
            }
            val onGoingSwitch = root.findViewById<SwitchCompat>(ViewIds.uiReminderOnGoingReminder)
            setOngoingSwitch(onGoingSwitch, isOnGoing)

            applyDateToFields(endDateValue,
                    view.findViewById<TextInputEditText>(ViewIds.end_text),
                    view.findViewById<TextInputLayout>(ViewIds.end_text_layout),
                    getString(R.string.reminder_taking_period_end_title),
                    if (isOnGoing || endDateValue != null) null else getEndPlaceholderText())

            updateDurationSummary()
            vm.updateState()
        })
        // Registered in addition to the text observer on the same LiveData, so every hourly dosage
        // change also re-validates the state.
        vm.hourlyDosage.observe(viewLifecycleOwner, Observer { vm.updateState() })
        // Each of the daily interval slots marks its part-of-day view as activated when it holds
        // an interval, and rebuilds the summary list.
        vm.dailyIntervals.forEachIndexed { i, it -> it.observe(viewLifecycleOwner, Observer { daily ->
            this@ReminderDetailsFragment.partOfDayViewList[i].isActivated = daily != null
            renderIntervals()
        })}

        vm.dosageEnabled.observe(viewLifecycleOwner, Observer { show ->
            for (view in listOf(root.findViewById<TextView>(ViewIds.package_picker_title), root.findViewById<TextView>(ViewIds.package_picker_value))) {
                view.setVisibleOrGone(show)
            }
            val container = root.findViewById<ConstraintLayout>(ViewIds.package_picker_container)
            TransitionManager.beginDelayedTransition(container)
            root.findViewById<SwitchCompat>(ViewIds.reminder_switch).isChecked = show
        })
        // The delete action is visible only while an existing reminder is loaded.
        vm.reminderLive.observe(viewLifecycleOwner, Observer { r ->
            val menu = root.findViewById<Toolbar>(ViewIds.toolbar)?.menu
            val item = menu?.findItem(R.id.delete_reminder)
            item?.isVisible = r != null
        })

        viewModel = vm
        viewModel.loadItem(initialItem!!)
        // The index given to each view travels as the picker request code and comes back as
        // targetCode in onPickingCompleted and onDelete, where it selects the dailyIntervals slot.
        partOfDayViewList.forEachIndexed { idx, it ->
            it.setOnClickListener { clicked -> onIntervalItemClick(idx, clicked) }
        }
        root.findViewById<AppCompatTextView>(ViewIds.save_reminder_button).setOnClickListener { onSaveClick() }
        listOf(root.findViewById<TextView>(ViewIds.package_picker_title), root.findViewById<TextView>(ViewIds.package_picker_value)).forEach { it.setOnClickListener { onPackageClick() } }
        root.findViewById<TextInputEditText>(ViewIds.begin_text).setOnClickListener { showDatePicker(START_DATE_PICKER_TYPE) }
        root.findViewById<TextInputEditText>(ViewIds.end_text).setOnClickListener { showDatePicker(END_DATE_PICKER_TYPE) }
        root.findViewById<SwitchCompat>(ViewIds.reminder_switch)?.setOnCheckedChangeListener { _, isChecked -> viewModel.setDosageEnabled(isChecked) }
        bindOngoingSwitchListener()
        // Tab 0 calls selectPartOfDay and tab 1 calls skipReminder; a null tab or any other
        // position is ignored.
        root.findViewById<TabLayout>(ViewIds.tabs)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab ?:return
                        when(tab.position) {
                            0 -> {
                                viewModel.selectPartOfDay()
                            }
                            1 -> {
                                viewModel.skipReminder()
                            }
                        }
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
        // Tablets draw a rounded black frame around each part-of-day view.
        if (deviceType.isTablet) {
            highlightPartOfDayViews()
        }

        themer.run {
            themeCollapsingToolbar(root.findViewById<WubCollapsingToolbar>(ViewIds.collapsing_toolbar))
            themeTabLayout(root.findViewById<TabLayout>(ViewIds.tabs))
            themeButton(root.findViewById<AppCompatTextView>(ViewIds.save_reminder_button))
            themeSwitches(root.findViewById<SwitchCompat>(ViewIds.reminder_switch), root.findViewById<SwitchCompat>(ViewIds.uiReminderOnGoingReminder))
        }
    }

    private fun getEndPlaceholderText(): String = getString(R.string.reminder_taking_period_end_title_empty)

    /**
     * When shown as a dialog, nothing is closed here, so the save and delete paths rely on the
     * host to dismiss it.
     */
    private fun closeScreen() {
        if (insideActivity) {
            activity?.finish()
        }
    }

    /**
     * The picker gets the clicked view id, the slot index, that slot's current interval (null when
     * empty) and whether the item counts in pieces; the index is also the request code.
     */
    private fun onIntervalItemClick(index: Int, view: View) {
        fancyPickerScreen
                .createIntervalPicker(view.id,
                        index,
                        viewModel.dailyIntervals.map { it.value }[index],
                        ReminderConverter.isStueckDrug(viewModel.item.value))
                .also { it.setTargetFragment(this@ReminderDetailsFragment, index) }
                .show(getParentFragmentManager(), null)
    }

    // Saving needs calendar access; the reminder is stored only once both permissions are granted.
    private fun onSaveClick() {
        val listener = object : MultiplePermissionsListener {
            // Resumes the request straight away instead of showing a rationale first.
            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                token?.continuePermissionRequest()
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report?.areAllPermissionsGranted() == true) {
                    viewModel.saveReminder()
                }
            }
        }
        PermissionRequester.requestPermissions(context as Activity,
                view as ViewGroup,
                requireContext().getString(R.string.permission_calendar),
                listener,
                "android.permission.WRITE_CALENDAR",
                "android.permission.READ_CALENDAR")
    }

    private fun onPackageClick() {
        showPackagePicker()
    }

    /**
     * Delete returns true after handing off to the view model; schedule_alarm returns the result
     * of canScheduleAlarm; everything else is left unhandled.
     */
    private fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.delete_reminder -> {
                viewModel.deleteReminder()
                true
            }
            R.id.schedule_alarm -> {
                canScheduleAlarm()
            }
            else -> false
        }
    }

    private fun canScheduleAlarm(): Boolean = true

    /**
     * The lookup order is target fragment, then parent fragment, then activity; if none implements
     * Callback, the save or delete still happens but no host is told.
     */
    private fun findCallback(): Callback? {
        val fragment = getTargetFragment()

        return (fragment as? Callback)
                ?: (getParentFragment() as? Callback)
                ?: (activity as? Callback)
    }

    /**
     * Detaches the listener before setting the checked state, so a state coming from the view
     * model is not sent back through setOngoing, then attaches it again.
     */
    private fun setOngoingSwitch(onGoingSwitch: SwitchCompat, isOnGoing: Boolean) {
        onGoingSwitch.setOnCheckedChangeListener(null)
        onGoingSwitch.isChecked = isOnGoing
        bindOngoingSwitchListener()
    }

    private fun bindOngoingSwitchListener() {
        requireView().findViewById<SwitchCompat>(ViewIds.uiReminderOnGoingReminder)
                .setOnCheckedChangeListener { _, isChecked -> viewModel.setOngoing(isChecked) }
    }

    /**
     * Rebuilds the whole summary list on every interval change. Each set slot becomes one line,
     * "<part of day>: <hour>, <dose> <unit> <restriction>", where the dose falls back to 1 when
     * the interval has no dosage. partsOfDay needs an entry for every slot index.
     */
    private fun renderIntervals() {
        val partsOfDay = this@ReminderDetailsFragment.requireContext().resources.getStringArray(R.array.partsOfDay)
        val inflater = LayoutInflater.from(context)
        val intervalList = partOfDayView.findViewById<LinearLayout>(ViewIds.interval_summary_list)
        intervalList.removeAllViews()
        viewModel.dailyIntervals.map { it.value as Interval? }.forEachIndexed { idx, interval ->
            interval?.let {
                val partOfDayRendering = partsOfDay[idx]
                val timeRendering = interval.selectedLocalHour
                val dosageUnitRendering = interval.dosageUnit
                val doseQuantityRendering = pluralHelper.formatFraction(interval.dosage?.toFloat() ?: 1.0f)
                val restrictionRendering = this@ReminderDetailsFragment.requireContext().getString(interval.restrictionOption.itemText)

                inflater
                        .inflate(R.layout.inc_reminder_sumary_text, intervalList, false)
                        .also { v ->
                            (v as TextView).text = "$partOfDayRendering: $timeRendering, $doseQuantityRendering $dosageUnitRendering $restrictionRendering"
                        }.also { v ->
                            intervalList.addView(v)
                        }
            }
        }
    }

    /**
     * Cancelling a part-of-day picker leaves the slot as it was.
     */
    override fun onCancel(targetCode: Int) {

    }

    /**
     * targetCode is the slot index from onIntervalItemClick; clearing it removes that part of day
     * from the schedule and deactivates its view through the observer.
     */
    override fun onDelete(targetCode: Int) {
        viewModel.dailyIntervals[targetCode].setValue(null)
        viewModel.updateState()
    }

    /**
     * Dispatches on the request code set in the show methods. A dosage of 0.0 is stored as null,
     * so it shows "--" rather than zero. Unknown codes are only logged.
     */
    override fun onItemPicked(code: Int, item: Any) {
        when (code) {
            START_HOUR_PICKER_TYPE -> viewModel.setFromHour((item as LocalTime))
            END_HOUR_PICKER_TYPE -> viewModel.setToHour((item as LocalTime))
            FREQUENCY_PICKER_TYPE -> viewModel.intervalInHours.setValue((item as Int))
            DOSAGE_PICKER_TYPE -> viewModel.hourlyDosage.setValue(if ((item as Float) == 0.0f) null else item)
            PACKAGE_SIZE_PICKER_TYPE -> viewModel.dosageAmount.setValue(item as Int)
            else -> logWarning(this, "Unrecognized callback code $code")
        }
    }

    /**
     * Before the date is stored, a start date calls trackHourChange and an end date calls
     * trackDailyChange. When pendingPickerType holds neither code, the date is dropped.
     */
    override fun onLocalDateSelected(date: LocalDate) {
        when (pendingPickerType) {
            START_DATE_PICKER_TYPE -> {
                with(viewModel) {
                    trackHourChange()
                    setStartDate(date)
                }
            }
            END_DATE_PICKER_TYPE -> {
                with(viewModel) {
                    trackDailyChange()
                    setEndDate(date)
                }
            }
        }
    }

    /**
     * Builds a new IntervalDaily that replaces the slot at targetCode. The unit word comes from
     * the plural resource for the truncated dose, with a minimum of 1: a dose of 0.5 gives 0,
     * raised to 1, which gives the singular form; a dose of 2.5 gives 2.
     */
    override fun onPickingCompleted(targetCode: Int,
                                    localTime: LocalTime,
                                    dosageQuantity: Float,
                                    mealRestriction: Interval.RestrictionOption,
                                    inTablets: Boolean) {

        val interval = viewModel.dailyIntervals[targetCode]
        val daily = IntervalDaily()
        daily.setMaualAtLocalTime(localTime)
        daily.dosage = dosageQuantity.toDouble()
        val qty = Math.max(dosageQuantity.toInt(), 1)
        val quantityStringId = if (inTablets) R.plurals.tablets_plural else R.plurals.dosage_plural
        val dosageQuantifier = requireContext().resources.getQuantityString(quantityStringId, qty)
        daily.dosageUnit = dosageQuantifier
        daily.restrictionOption = mealRestriction
        interval.setValue(daily)
        viewModel.updateState()
    }

    /**
     * Allows package sizes from 0 to 1000 and opens at the current value, which may be null.
     */
    private fun showPackagePicker() {
        RemindersDialogPicker.integerPicker(R.string.package_picker_dialog_title,
                MIN_PACKAGE_SIZE,
                MAX_PACKAGE_SIZE,
                viewModel.dosageAmount.value)

                .also { it.setTargetFragment(this@ReminderDetailsFragment, PACKAGE_SIZE_PICKER_TYPE) }
                .show(getParentFragmentManager(), null)
    }

    /**
     * For the start field the picker opens at today, based on the current start date. For the end
     * field it opens at the start date (or today), based on the current end date. A missing base
     * date falls back to now.
     */
    private fun showDatePicker(pickerType: Int) {
        pendingPickerType = pickerType

        val initialDate: LocalDate
        val dateToUseAsBase: Date

        if (pickerType == START_DATE_PICKER_TYPE) {
            initialDate = LocalDate.now()
            dateToUseAsBase = toJavaDate(viewModel.today.value)
        } else {
            initialDate = viewModel.today.value ?: LocalDate.now()
            dateToUseAsBase = toJavaDate(viewModel.intakeEndDate.value?.endDate)
        }

        // Converts back through the system zone; because toJavaDate uses start of day in the same
        // zone, the round trip returns the same calendar day.
        val startDate = DateTimeUtils
                .toInstant(dateToUseAsBase)
                .atZone(ZoneId.systemDefault()).toLocalDate()

        DatePickerFragment.newInstance(startDate, initialDate)
                .also { it.setTargetFragment(this@ReminderDetailsFragment, pickerType) }
                .also {
                    if (!it.isAdded()) {
                        it.show(getParentFragmentManager(), DatePickerFragment::class.java.name)
                    }
                }
    }

    /**
     * A null date becomes the current instant, for example a missing end date yields today once it
     * is converted back in showDatePicker.
     */
    private fun toJavaDate(date: LocalDate?): Date =
            date?.let {
                date.atStartOfDay()
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                        .let { epochMilli -> Date(epochMilli) }
            } ?: Date()

    /**
     * Limits the hourly interval to 1 to 3 hours.
     */
    private fun showIntervalPicker() {
        val initialValue = viewModel.intervalInHours.value
        RemindersDialogPicker.intervalPicker(R.string.hourly_interval_text, 1, 3, initialValue, pluralHelper)
                .also { it.setTargetFragment(this@ReminderDetailsFragment, FREQUENCY_PICKER_TYPE) }
                .show(getParentFragmentManager(), null)
    }

    private fun showDosagePicker() {
        val initialValue = viewModel.hourlyDosage.value
        RemindersDialogPicker.floatPicker(R.string.hourly_dosage_text, initialValue, pluralHelper)
                .also { it.setTargetFragment(this@ReminderDetailsFragment, DOSAGE_PICKER_TYPE) }
                .show(getParentFragmentManager(), null)
    }

    /**
     * The end time cannot be picked earlier than the chosen start time; with no start time set,
     * the whole day is allowed.
     */
    private fun showHourlyUntilPicker() {
        val minHour = (viewModel.fromHour.value as? HourlyTime)?.getTime() ?: LocalTime.MIN
        val maxHour = LocalTime.MAX
        val initialValue = (viewModel.toHour.value as? HourlyTime)?.getTime()
        RemindersDialogPicker.timePicker(R.string.hourly_until_text, minHour, maxHour, initialValue)
                .also { it.setTargetFragment(this@ReminderDetailsFragment, END_HOUR_PICKER_TYPE) }
                .show(getParentFragmentManager(), null)
    }

    /**
     * fromHour must already hold a value, because the !! fails otherwise; an unset start time
     * opens the picker at noon.
     */
    private fun showFromTimePicker() {
        val startHour = LocalTime.MIN
        val endHour = LocalTime.MAX
        val initialValue = when (val x = viewModel.fromHour.value!!) {
            is HourlyTime -> x.getTime()
            is HourlyUnset -> LocalTime.NOON
        }
        RemindersDialogPicker.timePicker(R.string.hourly_from_text, startHour, endHour, initialValue)
                .also { it.setTargetFragment(this@ReminderDetailsFragment, START_HOUR_PICKER_TYPE) }
                .show(getParentFragmentManager(), null)
    }

    /**
     * Writes the same notice, with the app's label filled in, into both the header and the footer.
     */
    private fun showLegalNotice() {
        val applicationName = context?.applicationInfo?.loadLabel(requireContext().packageManager)
        requireView().findViewById<AppCompatTextView>(ViewIds.legal_notice).text = getString(R.string.reminders_legal_notice, applicationName)
        requireView().findViewById<AppCompatTextView>(ViewIds.legal_notice_footer).text = getString(R.string.reminders_legal_notice, applicationName)
    }

    /**
     * Called for every item emission. DRUG and PHOTO produce a Picasso request that the shared
     * tail gives a placeholder and loads into the toolbar image. FREETEXT collapses the app bar
     * without animation and returns before any image is loaded, and the same early return applies
     * to other types.
     */
    private fun updateItemView(view: View, item: Item) {
        if (!insideActivity) {
            view.findViewById<Toolbar>(ViewIds.toolbar).navigationIcon = null
        } else {
            view.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { closeScreen() }
        }
        view.findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.reminder_details)
        view.findViewById<Toolbar>(ViewIds.toolbar).menu.findItem(R.id.schedule_alarm).isVisible = false
        view.findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener { onMenuItemClick(it) }

        val title = titleExtractor.itemTitle(item)
        when (item.itemType) {
            norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.DRUG -> {
                view.findViewById<TextView>(ViewIds.item_title).text = title
                view.findViewById<WubCollapsingToolbar>(ViewIds.collapsing_toolbar).customToolbar?.title = title
                view.findViewById<AppCompatTextView>(ViewIds.item_package_info).text = item.drug?.let {
                    it.packageInfo } ?: ""
                view.findViewById<AppCompatTextView>(ViewIds.item_package_info).visibility = View.VISIBLE
                Picasso.get().load(item.drug?.let { it.imageUrl })
            }
            norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.FREETEXT -> {
                // Collapsing without animation and clearing the state list animator keeps the
                // free-text header flat from the first frame.
                view.findViewById<AppBarLayout>(ViewIds.app_bar).setExpanded(false, false)
                view.findViewById<WubCollapsingToolbar>(ViewIds.collapsing_toolbar).resetAppBarHeight()
                view.findViewById<WubCollapsingToolbar>(ViewIds.collapsing_toolbar).customToolbar?.title = title
                view.findViewById<AppBarLayout>(ViewIds.app_bar).stateListAnimator = null
                return
            }
            norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.PHOTO -> {
                view.findViewById<TextView>(ViewIds.item_title).text = title
                view.findViewById<WubCollapsingToolbar>(ViewIds.collapsing_toolbar).customToolbar?.title = title
                Picasso.get().load(Uri.fromFile(File(item.photo?.fullPath))).fit().centerCrop()
            }
            else -> return
        }.placeholder(R.drawable.ic_drug_placeholder).into(view.findViewById<ImageView>(ViewIds.toolbar_image))
    }

    private fun highlightPartOfDayViews() {
        partOfDayViewList.forEach { it.setBackgroundResource(R.drawable.frame_rounded_black_1dp) }
    }

    /**
     * Counts days inclusively: a start on the 1st and an end on the 3rd give DAYS.between = 2,
     * plus 1, so 3 days. An ongoing reminder counts as having no end date, and with no start date
     * the summary is hidden.
     */
    private fun updateDurationSummary() {
        val durationView = partOfDayView.findViewById<TextView>(ViewIds.duration_summary)
        val startDate: LocalDate? = viewModel.today.value
        val endDateModel = viewModel.intakeEndDate.value
        val endDate = if ((endDateModel != null) && !endDateModel.isOnGoing) {
            endDateModel.endDate
        } else {
            null
        }

        val summary = if (startDate != null && endDate != null) {
            val duration = ChronoUnit.DAYS.between(startDate, endDate) + 1
            val durationText = pluralHelper.formatDays(duration.toInt())
            val formattedDateStart = DATE_FORMATTER.format(startDate)
            val formattedDateEnd = DATE_FORMATTER.format(endDate)
            requireContext().getString(R.string.reminder_summary_text_duration, formattedDateStart, formattedDateEnd, durationText)
        } else if (startDate != null && endDate == null)  {
            requireContext().getString(R.string.reminder_summary_text_duration_no_end_date, DATE_FORMATTER.format(startDate))
        } else {
            null
        }
        durationView.setVisibleOrGone(summary != null)
        durationView.text = summary
    }

    /**
     * With a date, the field shows it as "dd.MM.yyyy", the title moves to the layout hint and any
     * error is cleared. Without one, the title becomes the field hint, the layout hint is set to a
     * single space and the given error (or none) is shown.
     */
    private fun applyDateToFields(date: LocalDate?,
                                  editText: TextInputEditText,
                                  layout: TextInputLayout,
                                  hint: CharSequence,
                                  error: CharSequence?) {
        if (date != null) {
            editText.setText(date.format(DATE_FORMATTER))
            editText.hint = null
            layout.hint = hint
            layout.error = null
        } else {
            editText.setText("")
            editText.hint = hint
            layout.hint = " "
            layout.error = error
        }
    }

    /**
     * The status bar colour is changed only on phones and only when the host is an Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val hostActivity = activity
        if (hostActivity is Activity) {
            if (deviceType.isPhone) {
                setStatusBarColor(hostActivity, themer.statusBarColor)
            }
        }
    }

    /**
     * Disposing the pending save message keeps its completion action, closeScreen, from running
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveDisposable.dispose()
    }

    /**
     * Implemented by whichever host findCallback finds; both methods receive the reminder's item.
     */
    interface Callback {
        fun onReminderSaved(item: Item)
        fun onReminderDeleted(item: Item)
    }

    companion object {
        private const val KEY_ITEM = "KEY_ITEM"
        /**
         * Zero-padded day, month and four-digit year separated by dots.
         */
        private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // Request codes of the pickers opened from this screen
        private const val START_DATE_PICKER_TYPE = 0xbeef
        private const val END_DATE_PICKER_TYPE = 0xdead
        /**
         * The part-of-day pickers use slot indexes 0 to 3 as request codes, which overlap these
         * values, but their results arrive through onPickingCompleted and onDelete, not
         * onItemPicked.
         */
        private const val START_HOUR_PICKER_TYPE = 1
        private const val END_HOUR_PICKER_TYPE = 2
        private const val FREQUENCY_PICKER_TYPE = 3
        private const val DOSAGE_PICKER_TYPE = 4
        private const val PACKAGE_SIZE_PICKER_TYPE = 5

        private const val MIN_PACKAGE_SIZE = 0
        private const val MAX_PACKAGE_SIZE = 1000
        /**
         * The item is stored under KEY_ITEM, where initialItem reads it back.
         */
        fun newInstance(item: Item): ReminderDetailsFragment {
            return putArguments(ReminderDetailsFragment(), KEY_ITEM to item)
        }
    }
}
