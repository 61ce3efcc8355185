/*
 * Creates GetAllRemindersUseCase objects from a ReminderManager provider, one per get call. This
 * is the type ReminderBundleFactory takes as its source, so the two factories can be chained.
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
public final class ReminderSourceFactory implements Factory<GetAllRemindersUseCase> {
  private final Provider<ReminderManager> managerProvider;

  public ReminderSourceFactory(Provider<ReminderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetAllRemindersUseCase get() {
    // The manager is requested only now, not when the factory is made, so a failing provider shows
    // up here.
    return newInstance(managerProvider.get());
  }

  public static ReminderSourceFactory create(Provider<ReminderManager> managerProvider) {
    return new ReminderSourceFactory(managerProvider);
  }

  public static GetAllRemindersUseCase newInstance(ReminderManager manager) {
    return new GetAllRemindersUseCase(manager);
  }
}
