/*
 * Builds ReminderVisibilityUseCase from four parts. Two come from app.streams: a ReminderFinder
 * and a PharmacyReminderStream. The other two are this package's DrugDetailsLoader, built by
 * PrescriptionFactory, and the IsNewFavouritePredicate built by NoDependencyHistoryFactory. get()
 * resolves all four providers on each call and passes them to newInstance. ReminderFactory then
 * uses the result as the dependency of NonDrugFavouriteStream.
 */
package app.drug;

import app.streams.PharmacyReminderStream;
import app.streams.ReminderFinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionPresenterFactory implements Factory<ReminderVisibilityUseCase> {
  private final Provider<ReminderFinder> sourceProvider;

  /**
   * This type is not imported, so it is app.drug.DrugDetailsLoader, not the app.streams type.
   */
  private final Provider<DrugDetailsLoader> controllerProvider;

  private final Provider<PharmacyReminderStream> catalogProvider;

  private final Provider<IsNewFavouritePredicate> storeProvider;

  public PrescriptionPresenterFactory(Provider<ReminderFinder> sourceProvider,
      Provider<DrugDetailsLoader> controllerProvider,
      Provider<PharmacyReminderStream> catalogProvider,
      Provider<IsNewFavouritePredicate> storeProvider) {
    this.sourceProvider = sourceProvider;
    this.controllerProvider = controllerProvider;
    this.catalogProvider = catalogProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReminderVisibilityUseCase get() {
    // Resolution order is finder, loader, reminder stream, predicate, matching the constructor's
    // parameters.
    return newInstance(sourceProvider.get(), controllerProvider.get(), catalogProvider.get(), storeProvider.get());
  }

  public static PrescriptionPresenterFactory create(Provider<ReminderFinder> sourceProvider,
      Provider<DrugDetailsLoader> controllerProvider,
      Provider<PharmacyReminderStream> catalogProvider,
      Provider<IsNewFavouritePredicate> storeProvider) {
    return new PrescriptionPresenterFactory(sourceProvider, controllerProvider, catalogProvider, storeProvider);
  }

  public static ReminderVisibilityUseCase newInstance(ReminderFinder source,
      DrugDetailsLoader controller, PharmacyReminderStream catalog,
      IsNewFavouritePredicate store) {
    return new ReminderVisibilityUseCase(source, controller, catalog, store);
  }
}
