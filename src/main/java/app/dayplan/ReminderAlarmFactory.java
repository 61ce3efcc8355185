/*
 * Supplies DeleteReminderUseCase instances to Dagger by combining a ReminderManager, a
 * ScheduleAlarmsUseCase and a ScheduleCalendarUseCase. create wraps the three providers once. Each
 * get then asks every provider for a value and passes the values to newInstance, which calls the
 * use case constructor with manager first, then alarms, then calendar.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase;
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderAlarmFactory implements Factory<DeleteReminderUseCase> {
  private final Provider<ReminderManager> managerProvider;

  private final Provider<ScheduleAlarmsUseCase> alarmsProvider;

  private final Provider<ScheduleCalendarUseCase> calendarProvider;

  public ReminderAlarmFactory(Provider<ReminderManager> managerProvider,
      Provider<ScheduleAlarmsUseCase> alarmsProvider,
      Provider<ScheduleCalendarUseCase> calendarProvider) {
    this.managerProvider = managerProvider;
    this.alarmsProvider = alarmsProvider;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public DeleteReminderUseCase get() {
    // The providers are read left to right on every call, and a new use case is built each time.
    // If any provider throws, no use case is returned and the later providers are not asked.
    return newInstance(managerProvider.get(), alarmsProvider.get(), calendarProvider.get());
  }

  public static ReminderAlarmFactory create(Provider<ReminderManager> managerProvider,
      Provider<ScheduleAlarmsUseCase> alarmsProvider,
      Provider<ScheduleCalendarUseCase> calendarProvider) {
    return new ReminderAlarmFactory(managerProvider, alarmsProvider, calendarProvider);
  }

  // Builds the use case from objects already in hand. The order here is manager, alarms, calendar,
  // while ReminderPlanFactory.newInstance puts calendar before alarms, so take care when copying
  // argument lists between the two.
  public static DeleteReminderUseCase newInstance(ReminderManager manager,
      ScheduleAlarmsUseCase alarms, ScheduleCalendarUseCase calendar) {
    return new DeleteReminderUseCase(manager, alarms, calendar);
  }
}
