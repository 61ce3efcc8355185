/*
 * Makes DeleteRemindersForItemsUseCase objects by pairing a ReminderFinder with a
 * DeleteReminderUseCase. The second provider has the type that ReminderAlarmFactory produces. When
 * it is wired to that factory, each get here triggers a full build of that use case, which pulls a
 * manager and both scheduling use cases as well.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.ReminderFinder;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderPairFactory implements Factory<DeleteRemindersForItemsUseCase> {
  private final Provider<ReminderFinder> settingsProvider;

  private final Provider<DeleteReminderUseCase> alarmPlanProvider;

  public ReminderPairFactory(Provider<ReminderFinder> settingsProvider,
      Provider<DeleteReminderUseCase> alarmPlanProvider) {
    this.settingsProvider = settingsProvider;
    this.alarmPlanProvider = alarmPlanProvider;
  }

  @Override
  public DeleteRemindersForItemsUseCase get() {
    // Finder first, delete use case second. Both are requested anew on every call, so two calls
    // never share the values fetched here.
    return newInstance(settingsProvider.get(), alarmPlanProvider.get());
  }

  public static ReminderPairFactory create(Provider<ReminderFinder> settingsProvider,
      Provider<DeleteReminderUseCase> alarmPlanProvider) {
    return new ReminderPairFactory(settingsProvider, alarmPlanProvider);
  }

  public static DeleteRemindersForItemsUseCase newInstance(ReminderFinder settings,
      DeleteReminderUseCase alarmPlan) {
    return new DeleteRemindersForItemsUseCase(settings, alarmPlan);
  }
}
