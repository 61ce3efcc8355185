/*
 * Hands out UpdateItemFreeTextUseCase objects, each built around the DrugManager that the stored
 * provider returns when the object is requested.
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
public final class DrugViewModelFactory implements Factory<UpdateItemFreeTextUseCase> {
  /**
   * This is kept as a provider, not a DrugManager, so the manager is looked up on each request.
   * Whatever the provider returns, null included, is passed on without a check.
   */
  private final Provider<DrugManager> drugManagerProvider;

  public DrugViewModelFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public UpdateItemFreeTextUseCase get() {
    return newInstance(drugManagerProvider.get());
  }

  public static DrugViewModelFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugViewModelFactory(drugManagerProvider);
  }

  public static UpdateItemFreeTextUseCase newInstance(DrugManager drugManager) {
    return new UpdateItemFreeTextUseCase(drugManager);
  }
}
