/*
 * Sets up the Dagger graph of the reminder details screen. The activity is offered as
 * AppCompatActivity, and the fragment, the pickers and the dialogs shown there each get a
 * generated child subcomponent, so they can be injected with bindings from this activity's
 * component.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.dialog.action.ActionDialogFragment
import app.pickers.PlannerPickerDialog
import app.pickers.ReminderPickerDialog
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.pickers.RemindersDialogPicker
import specialpermissions.ui.SpecialPermissionNeededDialogFragment

/**
 * The [ReminderDetailsActivity] and the injectors of the reminder details and their pickers.
 */
@Module
abstract class ReminderDetailsActivityModule {

    /**
     * Dependencies in this component that take an AppCompatActivity receive this
     * ReminderDetailsActivity.
     */
    @Binds
    abstract fun bindActivity(activity: ReminderDetailsActivity): AppCompatActivity

    /**
     * Each such method generates a subcomponent for the returned type; an instance is injected
     * only when it asks dagger.android for injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeReminderDetailsFragment(): ReminderDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeRemindersDialogPicker(): RemindersDialogPicker

    @ContributesAndroidInjector
    abstract fun contributePlannerPickerDialog(): PlannerPickerDialog

    @ContributesAndroidInjector
    abstract fun contributeReminderPickerDialog(): ReminderPickerDialog

    @ContributesAndroidInjector
    abstract fun contributeActionDialogFragment(): ActionDialogFragment

    /**
     * Without an entry here, a dagger.android injection of this dialog within this activity finds
     * no injector factory for its class and fails at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributeSpecialPermissionNeededDialogFragment(): SpecialPermissionNeededDialogFragment
}
