/*
 * Builds a DayPlanBuilder from a TodayRemindersUseCase. When the provider is
 * ReminderManagerFactory, each get creates a new use case from a manager and wraps it in a new
 * builder.
 */
package app.dayplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderWrapperFactory implements Factory<DayPlanBuilder> {
  private final Provider<TodayRemindersUseCase> holderProvider;

  public ReminderWrapperFactory(Provider<TodayRemindersUseCase> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public DayPlanBuilder get() {
    // No builder is reused; each call returns a new one around a newly fetched use case.
    return newInstance(holderProvider.get());
  }

  public static ReminderWrapperFactory create(Provider<TodayRemindersUseCase> holderProvider) {
    return new ReminderWrapperFactory(holderProvider);
  }

  public static DayPlanBuilder newInstance(TodayRemindersUseCase holder) {
    return new DayPlanBuilder(holder);
  }
}
