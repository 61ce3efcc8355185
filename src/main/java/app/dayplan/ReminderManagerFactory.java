/*
 * Turns a ReminderManager provider into TodayRemindersUseCase objects for Dagger, one new object
 * per get call. Its output type is what ReminderWrapperFactory needs, so it can feed that factory
 * when a DayPlanBuilder is built.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderManagerFactory implements Factory<TodayRemindersUseCase> {
  private final Provider<ReminderManager> managerProvider;

  public ReminderManagerFactory(Provider<ReminderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TodayRemindersUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static ReminderManagerFactory create(Provider<ReminderManager> managerProvider) {
    return new ReminderManagerFactory(managerProvider);
  }

  // Static, so a caller that already holds a manager can build the use case without any Provider.
  public static TodayRemindersUseCase newInstance(ReminderManager manager) {
    return new TodayRemindersUseCase(manager);
  }
}
