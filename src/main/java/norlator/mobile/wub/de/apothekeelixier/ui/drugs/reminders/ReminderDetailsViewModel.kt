/*
 * Backs a screen for editing the intake reminder of a single item. loadItem fetches the stored
 * reminder and, for drugs with a reminder, the inventory amount, then copies both into the
 * LiveData fields. The setters change those fields and call updateState, which recomputes canSave.
 * saveReminder assembles a Reminder from the fields and saves it, and deleteReminder removes it;
 * both reload afterwards so the fields match what is stored. Each async operation keeps its own
 * Disposable, which is replaced on every new call and disposed in onCleared.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dayplan.DeleteReminderUseCase
import app.dayplan.GetDrugInventoryItemUseCase
import app.dayplan.UpdateReminderUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalDaily
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderUpdate
import norlator.mobile.wub.de.apothekeelixier.persistence.ReminderConverter
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logDebug
import app.ui.helpers.logError
import app.ui.helpers.epochToLocalDate as toLocalDate
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import app.torvania.support.Logger
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import app.streams.ReminderFinder
import io.reactivex.disposables.Disposables
import app.tracking.TrackingManager
import javax.inject.Inject

class ReminderDetailsViewModel @Inject constructor(
    private val saveReminderUseCase: UpdateReminderUseCase,
    private val getDrugInventoryByPznUseCase: GetDrugInventoryItemUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val getReminderForItemUseCase: ReminderFinder,
    private val pluralHelper: ReminderTextFormatter,
    private val trackingManager: TrackingManager,
    private val localDateNowProvider: NowProvider
) : ViewModel() {

    /**
     * Null means no reminder is stored for the item. When it is set, saveReminder changes and
     * resends this same object instead of creating a new Reminder.
     */
    private var reminder: Reminder? = null

    /**
     * Null until the first end-date update. Readers go through endDateOrDefault, so an unset value
     * counts as ongoing with no end date.
     */
    private val mutableIntakeEndDate = MutableLiveData<EndDate>()
    val intakeEndDate: LiveData<EndDate>
        get() = mutableIntakeEndDate
    /**
     * Start date of the reminder, set to the provider's current date at first. applyReminder
     * replaces it with the stored start date, and saveReminder reads it with !!.
     */
    val today = MutableLiveData<LocalDate>().apply { value = localDateNowProvider.invoke() }
    val canSave = MutableLiveData<Boolean>()
    val item = MutableLiveData<Item>()
    val reminderSaved = MutableLiveData<Reminder>()
    val reminderChanged = MutableLiveData<Reminder>()
    val dosageEnabled = MutableLiveData<Boolean>().apply { value = false }
    val hasReminder = MutableLiveData<Boolean>().apply { value = false }
    val dailyMode = MutableLiveData<Boolean>().apply { value = true }
    val temporal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Null means no known amount. Only loadInventory sets a number, and resetDosage clears it
     * again.
     */
    val dosageAmount: MutableLiveData<Int?> = MutableLiveData<Int?>().apply {
        value = null
    }
    /**
     * HourlyUnset means no hour has been picked yet. hasHourRange rejects it, and saveReminder
     * throws IllegalStateException on it.
     */
    val fromHour: MutableLiveData<HourlyLocalTime> =
        MutableLiveData<HourlyLocalTime>().apply { value = HourlyLocalTime.HourlyUnset }
    val toHour: MutableLiveData<HourlyLocalTime> =
        MutableLiveData<HourlyLocalTime>().apply { value = HourlyLocalTime.HourlyUnset }
    val intervalInHours = MutableLiveData<Int>().apply { value = 1 }
    val hourlyDosage = MutableLiveData<Float>().apply { value = 1f }
    val reminderLive = MutableLiveData<Reminder>().apply { value = null }
    val errors = MutableLiveData<Throwable>()

    /**
     * In daily mode this is true if any of the four slots has a nonzero dosage; an empty slot or
     * null dosage counts as 0.0. In hourly mode the elvis binds before !=, so a null hourlyDosage
     * counts as 0f.
     */
    private fun hasDosage(): Boolean {
        return if (dailyMode.value == true) dailyIntervals.map { it.value?.dosage ?: 0.0 }
            .any { it != 0.0 } else {
            hourlyDosage.value ?: 0f != 0f
        }
    }

    private val dailyIntervalOne = MutableLiveData<IntervalDaily>()
    private val dailyIntervalTwo = MutableLiveData<IntervalDaily>()
    private val dailyIntervalThree = MutableLiveData<IntervalDaily>()
    private val dailyIntervalFour = MutableLiveData<IntervalDaily>()
    /**
     * Fixed four slots. applyReminder fills them in stored order and drops any intervals past the
     * fourth.
     */
    val dailyIntervals =
        listOf(dailyIntervalOne, dailyIntervalTwo, dailyIntervalThree, dailyIntervalFour)

    /**
     * Starting from already-disposed instances lets each operation call dispose() before its first
     * assignment.
     */
    private var inventoryDisposable: Disposable = Disposables.disposed()
    private var reminderDisposable: Disposable = Disposables.disposed()
    private var saveDisposable: Disposable = Disposables.disposed()
    private var deleteDisposable: Disposable = Disposables.disposed()
    private var emptyDisposable: Disposable = Disposables.empty()

    /**
     * Needs item.value with a non-null drug and pzn, otherwise the !! chain throws. The NULL
     * sentinel means no inventory entry, and then dosage stays disabled.
     */
    private fun loadInventory() {
        inventoryDisposable.dispose()
        inventoryDisposable = item.value!!.drug!!.pzn!!
            .let { getDrugInventoryByPznUseCase.getDrugInventoryItem(it) }
            .ioToMainSingle()
            .subscribe(
                {
                    if (it != DrugInventoryItem.NULL) {
                        dosageEnabled.value = true
                        dosageAmount.value = it.availableAmount.toInt()
                    } else {
                        dosageEnabled.value = false
                    }
                },
                LoggingErrorConsumer("Could not getAmount for ${item.value}")
            )
    }

    /**
     * item.value is assigned in the callback, before loadInventory reads it. Inventory is only
     * fetched when a reminder exists and the item is a drug, and temporal is true only for a
     * temporal item that has a reminder.
     */
    @SuppressLint("CheckResult")
    fun loadItem(item: Item) {
        loadReminder(item) {
            this.item.value = item
            temporal.value = item.isTemporal && it != Reminder.NONE
            if (it != Reminder.NONE && item.isDrug) loadInventory()
        }
    }

    /**
     * Disposing the previous subscription first means only the newest lookup updates the fields.
     * On error, dosage is reset and onLoaded is not called.
     */
    private fun loadReminder(
        item: Item,
        onLoaded: (Reminder) -> Unit = {}
    ) {
        reminderDisposable.dispose()
        reminderDisposable = getReminderForItemUseCase.findReminder(item)
            .ioToMainSingle()
            .subscribe(
                {
                    // Reminder.NONE is the not-found sentinel, which clears every piece of
                    // reminder state instead of applying it.
                    if (it != Reminder.NONE) applyReminder(it)
                    else {
                        reminder = null
                        reminderLive.value = null
                        hasReminder.value = false
                        resetDosage()
                    }
                    onLoaded(it)
                },
                LoggingErrorConsumer("Could not load reminder for $item", { resetDosage() })
            )
    }

    private fun resetDosage() {
        dosageEnabled.value = false
        dosageAmount.value = null
    }

    /**
     * The order matters: setReminder runs before hasReminder is read. The mode comes from
     * isFromToReminder, and a null end date is stored as ongoing. updateState runs last so canSave
     * reflects the loaded values.
     */
    private fun applyReminder(reminder: Reminder) {
        setReminder(reminder)
        hasReminder.value = this.reminder != null
        val intervals: List<Interval> = this.reminder?.intervalList ?: ArrayList()
        val isFromToReminder = this.reminder?.isFromToReminder ?: false
        dailyMode.value = !isFromToReminder
        today.value = this.reminder?.startDate?.toLocalDate()
        val endDate = this.reminder?.endDate?.toLocalDate()
        updateIntakeEndDate(endDate, endDate == null)
        if (isFromToReminder) {
            // An hourly reminder must have at least one interval, and its first one must be an
            // IntervalFromTo; otherwise first() or the cast throws.
            val intervalFromTo = intervals.first() as IntervalFromTo
            fromHour.value = HourlyLocalTime.HourlyTime(intervalFromTo.localStartHour())
            toHour.value = HourlyLocalTime.HourlyTime(intervalFromTo.localEndHour())
            hourlyDosage.value = intervalFromTo.dosage?.toFloat()
            intervalInHours.value = intervalFromTo.intervalInHours
        } else {
            // All four slots are cleared first, so slots left over from an earlier reminder do not
            // survive. A stored interval that is not an IntervalDaily ends up as null.
            dailyIntervals.forEach { liveData -> liveData.value = null }
            intervals.forEachIndexed { e, it ->
                if (e < dailyIntervals.size) {
                    dailyIntervals[e].value = it as? IntervalDaily
                }
            }
        }
        updateState()
    }

    private fun saveReminderData(reminder: Reminder) {
        // The stock amount is sent only when dosage tracking is on and an amount exists; otherwise
        // 0.0 is sent.
        val dosage: Double = if (dosageEnabled.value == true) dosageAmount.value?.toDouble() ?: 0.0 else 0.0
        saveDisposable.dispose()
        saveDisposable = saveReminderUseCase
            .start(ReminderUpdate(item.value!!, reminder, dosage))
            .subscribe(
                {
                    reminderSaved.value = it
                    // Reloading from the saved result's item refreshes hasReminder, the intervals
                    // and the dosage from what was stored.
                    loadReminder(it.item!!)
                },
                LoggingErrorConsumer("Problem with saving $reminder", { it ->
                    Logger.warn("Could not save the reminder, requires $it")
                    it.printStackTrace()
                    // Save failures reach the UI through errors after being logged.
                    errors.value = it
                })
            )
    }

    private fun setReminder(value: Reminder) {
        reminder = value
        this.reminderLive.value = reminder
    }

    /**
     * Keeps the state of no hour selected separate from a selected LocalTime, so hour checks can
     * compare against HourlyUnset.
     */
    sealed class HourlyLocalTime {
        object HourlyUnset : HourlyLocalTime()

        class HourlyTime(private val localTime: LocalTime) : HourlyLocalTime() {

            fun getTime() = localTime
        }
    }

    data class EndDate(val isOnGoing: Boolean, val endDate: LocalDate?) {

        /**
         * This reduces to isOnGoing || endDate != null. For example, EndDate(false, null) is
         * inactive and blocks saving, while EndDate(true, null) is active.
         */
        fun isActive(): Boolean = isOnGoing || !isOnGoing && endDate != null
    }

    fun saveReminder() {
        // New Reminder() only when none is loaded; an existing reminder is mutated in place and is
        // always re-enabled.
        val newReminder = reminder ?: Reminder()
        newReminder.item = item.value

        newReminder.isEnabled = true

        // In daily mode all four slots are passed in order, including empty ones.
        val intervals = if (dailyMode.value == true) {
            newReminder.intervalList = emptyList()
            newReminder.intervalList +
                (dailyIntervals.map { it.value } as List<Interval>)
        } else {
            newReminder.intervalList = emptyList()
            val interval = IntervalFromTo()
            // Only the hour component is kept, so a pick of 08:30 is stored as 8. An unset hour
            // throws.
            interval.startHour = (fromHour.value!! as? HourlyLocalTime.HourlyTime)?.getTime()?.hour ?: throw IllegalStateException()
            interval.endHour = (toHour.value!! as? HourlyLocalTime.HourlyTime)?.getTime()?.hour ?: throw IllegalStateException()
            intervalInHours.value?.let { interval.intervalInHours = it }
            hourlyDosage.value?.let { interval.dosage = it.toDouble() }
            interval.dosageUnit = pluralHelper.formatDosage(
                hourlyDosage.value ?: 0f,
                ReminderConverter.isStueckDrug(item.value)
            )
            // fillHours runs after start, end and interval are assigned, since those are the
            // values it is given to work with.
            interval.fillHours()
            newReminder.intervalList + interval
        }
        newReminder.intervalList = intervals
        // Stored as epoch milliseconds at the start of the chosen day in the device's time zone.
        newReminder.startDate = today.value!!.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Ongoing reminders are saved without an end date. Otherwise the end date is saved as
        // midnight at the start of that day in the device's time zone.
        newReminder.endDate = if (!endDateOrDefault().isOnGoing) endDateOrDefault().endDate
            ?.atTime(LocalTime.MIDNIGHT)
            ?.atZone(ZoneId.systemDefault())
            ?.toInstant()
            ?.toEpochMilli()
        else null
        saveReminderData(newReminder)
        trackingManager.logSaveReminder()
    }

    /**
     * Choosing a concrete date always switches off ongoing.
     */
    fun setEndDate(date: LocalDate) {
        updateIntakeEndDate(date, false)
        updateState()
    }

    /**
     * The toggle is tracked on every call; the state changes only when the value actually differs.
     */
    fun setDosageEnabled(checked: Boolean) {
        trackDosageToggle()
        if (dosageEnabled.value != checked) {
            dosageEnabled.value = checked
            updateState()
        }
    }

    /**
     * An end date before the new start is pulled forward to the start, and the ongoing flag is
     * kept through the default argument. Example: end 3 March, new start 5 March, so the end
     * becomes 5 March.
     */
    fun setStartDate(date: LocalDate) {
        today.value = date
        endDateOrDefault().endDate?.let { endDate ->
            if (endDate.isBefore(date)) {
                updateIntakeEndDate(date)
            }
        }
        updateState()
    }

    fun setToHour(hour: LocalTime) {
        toHour.value = HourlyLocalTime.HourlyTime(hour)
        updateState()
    }

    /**
     * Switches to hourly mode (dailyMode false).
     */
    fun skipReminder() {
        trackingManager.logHourlyDose()
        setPartOfDayReminder(false)
    }

    private fun setPartOfDayReminder(isPartOfDayReminder: Boolean) {
        dailyMode.value = isPartOfDayReminder
        updateState()
    }

    /**
     * If no end hour is set, or the start is at or after it, the end becomes start plus one hour.
     * Example: from 10:00 with to 09:00 gives to 11:00. plusHours wraps, so 23:00 gives 00:00.
     */
    fun setFromHour(hour: LocalTime) {
        fromHour.value = HourlyLocalTime.HourlyTime(hour)
        if (toHour.value!!.let { (it as? HourlyLocalTime.HourlyTime)?.getTime() }
                ?.let { !hour.isBefore(it) } != false)
            toHour.value = HourlyLocalTime.HourlyTime(hour.plusHours(1))
        updateState()
    }

    /**
     * Only the ongoing flag changes; the chosen end date is kept.
     */
    fun setOngoing(value: Boolean) {
        mutableIntakeEndDate.value = endDateOrDefault().copy(isOnGoing = value)
    }

    fun selectPartOfDay() {
        trackingManager.logDoseTime()
        setPartOfDayReminder(true)
    }

    fun trackDosageChange() {
        trackingManager.logReminderSettings()
    }

    fun trackDailyChange() {
        trackingManager.logEndReminders()
    }

    fun trackDosageToggle() {
        trackingManager.logRefillReminders()
    }

    fun trackHourChange() {
        trackingManager.logStartDate()
    }

    /**
     * Saving needs a start date, an active end date and a dosage. When dosage tracking is on, the
     * amount must be nonzero; otherwise that part passes. Daily mode also needs at least one
     * filled slot, and hourly mode needs two distinct hours.
     */
    fun updateState() {
        val daily = dailyMode.value ?: true
        val dateSelected = today.value != null
        val endDateSet = endDateOrDefault().isActive()
        val dosage = if (dosageEnabled.value == true) dosageAmount.value ?: 0 != 0 else true
        if (daily) {
            val intervalSelected = dailyIntervals.any { it.value != null }
            val dosageSet = dosage && hasDosage()
            canSave.value = dateSelected && endDateSet && intervalSelected && dosageSet
            return
        }
        val isHourStampSet = hasHourRange() && dosage && hasDosage()
        canSave.value = dateSelected && endDateSet && isHourStampSet
    }

    private fun hasHourRange(): Boolean {
        // The casts are reached only after both values are checked to be HourlyTime, because &&
        // short-circuits.
        val isHourStampSet = toHour.value != null && toHour.value != HourlyLocalTime.HourlyUnset &&
            fromHour.value != null && fromHour.value != HourlyLocalTime.HourlyUnset &&
            (fromHour.value as HourlyLocalTime.HourlyTime).getTime() != (toHour.value as HourlyLocalTime.HourlyTime).getTime()
        return isHourStampSet
    }

    /**
     * Requires a loaded reminder, since the !! throws otherwise. After deletion the reload finds
     * NONE and clears the fields, and the result is then emitted on reminderChanged.
     */
    fun deleteReminder() {
        deleteDisposable.dispose()
        deleteDisposable = deleteReminderUseCase
            .deleteReminder(reminder!!)
            .ioToMainSingle()
            .subscribe(
                {
                    logDebug(this, "reminder removed")
                    loadReminder(item.value!!)
                    reminderChanged.value = it
                },
                { logError(this, "Error when deleting reminder $it") }
            )
    }

    override fun onCleared() {
        super.onCleared()
        inventoryDisposable.dispose()
        reminderDisposable.dispose()
        saveDisposable.dispose()
        deleteDisposable.dispose()
        emptyDisposable.dispose()
    }

    /**
     * The default argument keeps the current ongoing flag, so callers can change only the date.
     */
    private fun updateIntakeEndDate(
        date: LocalDate?,
        isOnGoingReminder: Boolean = endDateOrDefault().isOnGoing
    ) {
        mutableIntakeEndDate.value = endDateOrDefault().copy(isOnGoing = isOnGoingReminder, endDate = date)
    }

    private fun endDateOrDefault(): EndDate {
        return intakeEndDate.value ?: DEFAULT_END_INTAKE_DATE
    }

    companion object {
        /**
         * Used when no end date has been chosen: ongoing, with no end date.
         */
        private val DEFAULT_END_INTAKE_DATE =
            EndDate(isOnGoing = true, endDate = null)
    }
}
