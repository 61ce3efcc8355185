/*
 * Dagger factory that builds ReminderManagerImpl by passing a ReminderRepository to its
 * constructor. The scope metadata names ApplicationScope, but this class itself keeps no instance.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderManagerFactory implements Factory<ReminderManagerImpl> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public ReminderManagerFactory(Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public ReminderManagerImpl get() {
    // The repository provider is queried on every get(), and each call returns a new manager.
    return newInstance(reminderRepositoryProvider.get());
  }

  public static ReminderManagerFactory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new ReminderManagerFactory(reminderRepositoryProvider);
  }

  // newInstance lets code that already holds a repository build a manager without any providers.
  public static ReminderManagerImpl newInstance(ReminderRepository reminderRepository) {
    return new ReminderManagerImpl(reminderRepository);
  }
}
