/*
 * Subcomponent that injects ReminderDetailsActivity from ReminderDetailsActivityModule,
 * RemindersModule and ActivityModule plus parent bindings; the activity is passed to the factory
 * before inject is called on it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import app.di.ActivityModule;
import app.di.ReminderDetailsActivityModule;
import app.di.RemindersModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderDetailsActivity;

/**
 * Unlike most activity subcomponents here, this one adds a second feature module, and a type bound
 * in both would be rejected as a duplicate.
 */
@Subcomponent(
        modules = {
                ReminderDetailsActivityModule.class,
                RemindersModule.class,
                ActivityModule.class
        }
)

@ActivityScope
public interface ActivitiesModule_ContributeReminderDetailsActivityInjector$ReminderDetailsActivitySubcomponent extends AndroidInjector<ReminderDetailsActivity> {

    // create binds the ReminderDetailsActivity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ReminderDetailsActivity> {}
}
