/*
 * Produces GetPendingReminderItemUseCase objects by fetching one ReminderManager per get call and
 * passing it to newInstance, which holds this class's only constructor call.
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
public final class ReminderStateFactory implements Factory<GetPendingReminderItemUseCase> {
  // Held as a Provider so that resolving the manager waits until get runs. Creating the factory
  // never touches a manager.
  private final Provider<ReminderManager> managerProvider;

  public ReminderStateFactory(Provider<ReminderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetPendingReminderItemUseCase get() {
    return newInstance(managerProvider.get());
  }

  public static ReminderStateFactory create(Provider<ReminderManager> managerProvider) {
    return new ReminderStateFactory(managerProvider);
  }

  public static GetPendingReminderItemUseCase newInstance(ReminderManager manager) {
    return new GetPendingReminderItemUseCase(manager);
  }
}
