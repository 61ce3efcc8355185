/*
 * Assembles UpdateReminderUseCase from five providers: a BootPermissionCheck, a ReminderManager,
 * the calendar and alarm scheduling use cases, and a ReminderUpdateCompletable. This is the widest
 * set of dependencies among these factories. create only stores the providers; get reads all five
 * in constructor order and passes them to newInstance. Nothing is cached, so each get yields a
 * separate use case built from freshly requested values.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase;
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleCalendarUseCase;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import app.streams.BootPermissionCheck;
import app.streams.ReminderUpdateCompletable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderPlanFactory implements Factory<UpdateReminderUseCase> {
  private final Provider<BootPermissionCheck> plannerProvider;

  private final Provider<ReminderManager> managerProvider;

  private final Provider<ScheduleCalendarUseCase> calendarProvider;

  private final Provider<ScheduleAlarmsUseCase> alarmsProvider;

  private final Provider<ReminderUpdateCompletable> helperProvider;

  public ReminderPlanFactory(Provider<BootPermissionCheck> plannerProvider,
      Provider<ReminderManager> managerProvider, Provider<ScheduleCalendarUseCase> calendarProvider,
      Provider<ScheduleAlarmsUseCase> alarmsProvider,
      Provider<ReminderUpdateCompletable> helperProvider) {
    this.plannerProvider = plannerProvider;
    this.managerProvider = managerProvider;
    this.calendarProvider = calendarProvider;
    this.alarmsProvider = alarmsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public UpdateReminderUseCase get() {
    // Arguments go in this order: permission check, manager, calendar, alarms, helper. Java
    // evaluates them left to right, so a provider that throws stops the call before any later
    // provider is asked.
    return newInstance(plannerProvider.get(), managerProvider.get(), calendarProvider.get(), alarmsProvider.get(), helperProvider.get());
  }

  public static ReminderPlanFactory create(Provider<BootPermissionCheck> plannerProvider,
      Provider<ReminderManager> managerProvider, Provider<ScheduleCalendarUseCase> calendarProvider,
      Provider<ScheduleAlarmsUseCase> alarmsProvider,
      Provider<ReminderUpdateCompletable> helperProvider) {
    return new ReminderPlanFactory(plannerProvider, managerProvider, calendarProvider, alarmsProvider, helperProvider);
  }

  // Each parameter has its own type, so passing arguments in the wrong order fails to compile
  // rather than silently miswiring the use case. get funnels through here, so the constructor call
  // lives in one place.
  public static UpdateReminderUseCase newInstance(BootPermissionCheck planner,
      ReminderManager manager, ScheduleCalendarUseCase calendar, ScheduleAlarmsUseCase alarms,
      ReminderUpdateCompletable helper) {
    return new UpdateReminderUseCase(planner, manager, calendar, alarms, helper);
  }
}
