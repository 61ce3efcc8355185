/*
 * Provides ReminderDeletionObservable objects built from a ReminderManager taken from a provider.
 * get resolves the manager on each call and hands it to newInstance, which calls the constructor,
 * so the factory keeps no observable between calls.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderProviderFactory implements Factory<ReminderDeletionObservable> {
  /**
   * Stored as a provider so the manager is resolved only when an observable is requested.
   */
  private final Provider<ReminderManager> reminderManagerProvider;

  public ReminderProviderFactory(Provider<ReminderManager> reminderManagerProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
  }

  @Override
  public ReminderDeletionObservable get() {
    return newInstance(reminderManagerProvider.get());
  }

  public static ReminderProviderFactory create(
      Provider<ReminderManager> reminderManagerProvider) {
    return new ReminderProviderFactory(reminderManagerProvider);
  }

  public static ReminderDeletionObservable newInstance(ReminderManager reminderManager) {
    return new ReminderDeletionObservable(reminderManager);
  }
}
