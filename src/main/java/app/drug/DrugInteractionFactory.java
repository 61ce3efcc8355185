/*
 * Supplies FavouriteItemsUseCase objects built from a DrugManager and the app.streams
 * DrugDetailsLoader. get() asks both providers on every call and passes the results to newInstance
 * in constructor order.
 */
package app.drug;

import app.streams.DrugDetailsLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugInteractionFactory implements Factory<FavouriteItemsUseCase> {
  private final Provider<DrugManager> drugManagerProvider;

  /**
   * Because of the import, this is the app.streams DrugDetailsLoader. It hides the type of the
   * same name declared in this package, which PrescriptionFactory builds.
   */
  private final Provider<DrugDetailsLoader> catalogProvider;

  public DrugInteractionFactory(Provider<DrugManager> drugManagerProvider,
      Provider<DrugDetailsLoader> catalogProvider) {
    this.drugManagerProvider = drugManagerProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public FavouriteItemsUseCase get() {
    // The manager provider is asked first and the loader provider second, since Java evaluates
    // arguments left to right.
    return newInstance(drugManagerProvider.get(), catalogProvider.get());
  }

  public static DrugInteractionFactory create(Provider<DrugManager> drugManagerProvider,
      Provider<DrugDetailsLoader> catalogProvider) {
    return new DrugInteractionFactory(drugManagerProvider, catalogProvider);
  }

  public static FavouriteItemsUseCase newInstance(DrugManager drugManager,
      DrugDetailsLoader catalog) {
    return new FavouriteItemsUseCase(drugManager, catalog);
  }
}
