/*
 * Produces SetItemFavouriteUseCase instances. Each one wraps the DrugManager that the injected
 * provider returns at the moment get() runs.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrugRepositoryFactory implements Factory<SetItemFavouriteUseCase> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugRepositoryFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public SetItemFavouriteUseCase get() {
    // The provider is asked here, not in the constructor. A manager is requested only when a use
    // case is requested, and it is requested again on every call.
    return newInstance(drugManagerProvider.get());
  }

  public static DrugRepositoryFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugRepositoryFactory(drugManagerProvider);
  }

  public static SetItemFavouriteUseCase newInstance(DrugManager drugManager) {
    return new SetItemFavouriteUseCase(drugManager);
  }
}
