/*
 * Holds reminder state as LiveData for the reminder screens. trigger and evaluateReminders load
 * all reminders and today's reminders and publish the results to the LiveData fields.
 * shouldObserveDeletion ties the model to a lifecycle owner, forwarding deleted reminders and
 * checking for a pending item on every resume. Deletion and load subscriptions end in onCleared.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.dayplan.GetAllRemindersUseCase
import app.dayplan.GetPendingReminderItemUseCase
import app.dayplan.TodayRemindersUseCase
import app.streams.ReminderDeletionObservable
import app.torvania.support.AppPreferences
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.addToComposite
import app.ui.helpers.ioToMainMaybe
import app.ui.helpers.ioToMainSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import javax.inject.Inject

/**
 * State shared by the reminders screens: all reminders, whether there are any for today, the item waiting
 * to get a reminder, deleted reminders and the acceptance of the reminder disclaimer.
 */
class RemindersRootViewModel @Inject constructor(
    private val deviceType: DeviceType,
    private val todayReminders: TodayRemindersUseCase,
    private val getAllReminders: GetAllRemindersUseCase,
    private val getPendingReminderItem: GetPendingReminderItemUseCase,
    private val reminderDeletionObservable: ReminderDeletionObservable,
    private val appPreferences: AppPreferences
) : ViewModel(), LifecycleObserver {

    /**
     * Filled only by trigger.
     */
    val items = MutableLiveData<List<Reminder>>()
    /**
     * Null until the first trigger completes; RemindersMenu shows delete selection only when this
     * is exactly false.
     */
    val showEmptyListMessage = MutableLiveData<Boolean>()
    /**
     * Null until evaluateReminders completes; the menu shows the day planner only when this is
     * true.
     */
    val hasTodayReminders = MutableLiveData<Boolean>()
    val onItemWasDeleted = SingleEventLiveData<Reminder>()
    /**
     * Set on resume only when the use case emits an item; an empty result leaves it untouched.
     */
    val pendingClickItem = SingleEventLiveData<Item>()

    private val disposables = CompositeDisposable()
    /**
     * Starts out disposed, so the first dispose in shouldObserveDeletion does nothing.
     */
    private var deletionDisposable: Disposable = Disposables.disposed()

    val canSaveItem: Boolean
        get() = appPreferences.isReminderConditionsAccepted

    /**
     * Only acceptance is stored; passing false leaves an earlier acceptance in place.
     */
    fun setAcceptedReminderDisclaimer(value: Boolean) {
        if (value) appPreferences.acceptReminderConditions()
    }

    /**
     * Passes deleted reminders on to [onItemWasDeleted] and checks for a pending item on each resume of [owner].
     */
    fun shouldObserveDeletion(owner: LifecycleOwner) {
        // Registers this model so onResume runs on each ON_RESUME of owner; if owner is already
        // resumed, the lifecycle delivers ON_RESUME right away.
        owner.lifecycle.addObserver(this)
        // Ends the previous deletion subscription so that a repeated call does not forward each
        // deletion twice.
        deletionDisposable.dispose()
        deletionDisposable = reminderDeletionObservable.start()
            .subscribe({ onItemWasDeleted.value = it }, LoggingErrorConsumer("Could not observe deleted reminders"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        disposables.addToComposite(
            getPendingReminderItem.getPendingReminderItem()
                .ioToMainMaybe()
                .subscribe({ pendingClickItem.value = it }, LoggingErrorConsumer("Could not load the pending reminder item"))
        )
    }

    /**
     * Loads all reminders.
     */
    fun trigger() {
        disposables.addToComposite(
            getAllReminders.getAllReminders()
                .ioToMainSingle()
                .subscribe({ reminders ->
                    items.value = reminders
                    // An empty list sets the flag to true, which also hides delete selection in
                    // the menu.
                    showEmptyListMessage.value = reminders.isEmpty()
                }, LoggingErrorConsumer("Could not load the reminders"))
        )
    }

    /**
     * Checks whether there are reminders for today (they make the day plan available).
     */
    fun evaluateReminders() {
        disposables.addToComposite(
            todayReminders.getTodayReminders()
                .ioToMainSingle()
                .subscribe({ hasTodayReminders.value = it.isNotEmpty() }, LoggingErrorConsumer("Could not load today's reminders"))
        )
    }

    /**
     * The two loads run independently, and either may finish first.
     */
    fun refresh() {
        trigger()
        evaluateReminders()
    }

    /**
     * Ends the deletion subscription, which is held outside disposables, and then the pending
     * loads.
     */
    override fun onCleared() {
        deletionDisposable.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
