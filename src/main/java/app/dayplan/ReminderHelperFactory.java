/*
 * Wraps a ReminderManager provider so Dagger can obtain SavePendingReminderUseCase objects. get
 * fetches one manager and passes it to newInstance, the only place in this class that calls the
 * use case constructor.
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
public final class ReminderHelperFactory implements Factory<SavePendingReminderUseCase> {
  private final Provider<ReminderManager> managerProvider;

  public ReminderHelperFactory(Provider<ReminderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SavePendingReminderUseCase get() {
    // Every call makes a new use case. Whether the manager is shared between those use cases
    // depends on how its provider is bound.
    return newInstance(managerProvider.get());
  }

  public static ReminderHelperFactory create(Provider<ReminderManager> managerProvider) {
    return new ReminderHelperFactory(managerProvider);
  }

  public static SavePendingReminderUseCase newInstance(ReminderManager manager) {
    return new SavePendingReminderUseCase(manager);
  }
}
