/*
 * Dagger factory that builds an AlarmCancelUseCase around a ReminderAlarmScheduler. get() resolves
 * the scheduler provider and passes the result to newInstance, which constructs the use case.
 * create() and the constructor only store the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import reminders.ReminderAlarmScheduler;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SessionProviderFactory implements Factory<AlarmCancelUseCase> {
  private final Provider<ReminderAlarmScheduler> provider;

  public SessionProviderFactory(Provider<ReminderAlarmScheduler> provider) {
    this.provider = provider;
  }

  @Override
  public AlarmCancelUseCase get() {
    // One new AlarmCancelUseCase per call.
    return newInstance(provider.get());
  }

  public static SessionProviderFactory create(Provider<ReminderAlarmScheduler> provider) {
    return new SessionProviderFactory(provider);
  }

  public static AlarmCancelUseCase newInstance(ReminderAlarmScheduler reminderAlarmScheduler) {
    return new AlarmCancelUseCase(reminderAlarmScheduler);
  }
}
