/*
 * Builds the day plan off the main thread and publishes its two lists through LiveData. Each call
 * to loadScheduledEntries disposes the previous subscription, and onCleared disposes the last one,
 * so a stale or late result is dropped rather than written.
 */
package app.planner.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.dayplan.DayPlanBuilder
import io.reactivex.disposables.Disposables
import app.ui.helpers.ioToMainSingle
import app.ui.helpers.logErrorWithOptionalMsg

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class ScheduleViewModel @Inject constructor(
    private val getScheduledEntriesUseCase: DayPlanBuilder
) : ViewModel() {
    private val reminderItemsLiveData = MutableLiveData<List<ScheduleEntry.ReminderItem>>()
    private val scheduledItemsLiveData = MutableLiveData<List<ScheduleEntry>>()

    /**
     * Starts as an empty disposable, so the first load and onCleared can dispose it without a null
     * check.
     */
    private var pendingRequest: Disposable = Disposables.empty()

    override fun onCleared() {
        super.onCleared()

        pendingRequest.dispose()
    }

    fun loadScheduledEntries(noDosageText: String) {
        pendingRequest.dispose()

        // On failure the error is only logged, and both LiveData keep their previous values.
        pendingRequest = getScheduledEntriesUseCase.buildDayPlan(noDosageText)
            .ioToMainSingle()
            .subscribe(
                { (reminderItems, scheduledItems) ->
                    reminderItemsLiveData.value = reminderItems
                    scheduledItemsLiveData.value = scheduledItems
                },
                { logErrorWithOptionalMsg(throwable = it) })
    }

    val reminderItems: MutableLiveData<List<ScheduleEntry.ReminderItem>>
        get() = reminderItemsLiveData

    val scheduledItems: MutableLiveData<List<ScheduleEntry>>
        get() = scheduledItemsLiveData
}
