/*
 * Wraps a ReminderVisibilityUseCase, the type PrescriptionPresenterFactory builds, in a new
 * NonDrugFavouriteStream on every get() call.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderFactory implements Factory<NonDrugFavouriteStream> {
  /**
   * Only the visibility use case is held here. Its own four dependencies are resolved by whatever
   * provider is passed in, not by this factory.
   */
  private final Provider<ReminderVisibilityUseCase> controllerProvider;

  public ReminderFactory(Provider<ReminderVisibilityUseCase> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public NonDrugFavouriteStream get() {
    return newInstance(controllerProvider.get());
  }

  public static ReminderFactory create(Provider<ReminderVisibilityUseCase> controllerProvider) {
    return new ReminderFactory(controllerProvider);
  }

  public static NonDrugFavouriteStream newInstance(ReminderVisibilityUseCase controller) {
    return new NonDrugFavouriteStream(controller);
  }
}
