/*
 * Supplies UpdateItemPairUseCase instances. Their only dependency, a DrugManager, is fetched from
 * its provider inside get().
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
public final class DrugStatisticsFactory implements Factory<UpdateItemPairUseCase> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugStatisticsFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public UpdateItemPairUseCase get() {
    return newInstance(drugManagerProvider.get());
  }

  /**
   * create only wraps the provider and resolves nothing. Building the factory asks the provider
   * for nothing until get() is called.
   */
  public static DrugStatisticsFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugStatisticsFactory(drugManagerProvider);
  }

  public static UpdateItemPairUseCase newInstance(DrugManager drugManager) {
    return new UpdateItemPairUseCase(drugManager);
  }
}
