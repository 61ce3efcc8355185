/*
 * Builds this package's DrugDetailsLoader from a FavouriteDrugByPzn, a RefreshDrugItemSingle and a
 * LoadItemDetailsUseCase; the last is the type DrugDetailFactory produces. No import names
 * DrugDetailsLoader here, so this is the app.drug type, which differs from the app.streams type of
 * the same name used by DrugInteractionFactory and LeafletsExportFactory.
 */
package app.drug;

import app.streams.FavouriteDrugByPzn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionFactory implements Factory<DrugDetailsLoader> {
  private final Provider<FavouriteDrugByPzn> sourceProvider;

  private final Provider<RefreshDrugItemSingle> reminderProvider;

  private final Provider<LoadItemDetailsUseCase> controllerProvider;

  public PrescriptionFactory(Provider<FavouriteDrugByPzn> sourceProvider,
      Provider<RefreshDrugItemSingle> reminderProvider,
      Provider<LoadItemDetailsUseCase> controllerProvider) {
    this.sourceProvider = sourceProvider;
    this.reminderProvider = reminderProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DrugDetailsLoader get() {
    // Arguments are resolved in constructor order: favourite source, refresh single, details use
    // case. Nothing is cached between calls.
    return newInstance(sourceProvider.get(), reminderProvider.get(), controllerProvider.get());
  }

  public static PrescriptionFactory create(Provider<FavouriteDrugByPzn> sourceProvider,
      Provider<RefreshDrugItemSingle> reminderProvider,
      Provider<LoadItemDetailsUseCase> controllerProvider) {
    return new PrescriptionFactory(sourceProvider, reminderProvider, controllerProvider);
  }

  public static DrugDetailsLoader newInstance(FavouriteDrugByPzn source,
      RefreshDrugItemSingle reminder, LoadItemDetailsUseCase controller) {
    return new DrugDetailsLoader(source, reminder, controller);
  }
}
