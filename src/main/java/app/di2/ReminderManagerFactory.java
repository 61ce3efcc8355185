/*
 * Binds the ReminderManager interface by passing an injected ReminderManagerImpl to
 * ReminderModule.provideReminderManager, which decides what is returned.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManagerImpl;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderManagerFactory implements Factory<ReminderManager> {
  private final ReminderModule module;

  // Yields the ReminderManagerImpl that is handed to the module.
  private final Provider<ReminderManagerImpl> reminderProvider;

  public ReminderManagerFactory(ReminderModule module,
      Provider<ReminderManagerImpl> reminderProvider) {
    this.module = module;
    this.reminderProvider = reminderProvider;
  }

  @Override
  public ReminderManager get() {
    // The implementation is resolved and the module invoked on every call. The application scope
    // recorded above is metadata only and adds no caching here.
    return provideInstance(module, reminderProvider.get());
  }

  public static ReminderManagerFactory create(ReminderModule module,
      Provider<ReminderManagerImpl> reminderProvider) {
    return new ReminderManagerFactory(module, reminderProvider);
  }

  public static ReminderManager provideInstance(ReminderModule module,
      ReminderManagerImpl reminder) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(module.provideReminderManager(reminder));
  }
}
