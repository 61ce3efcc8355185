/*
 * Builds a LoadItemDetailsUseCase from a DrugManager for Dagger. get() asks the stored provider
 * for a manager and hands it to newInstance, which calls the use case constructor.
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
public final class DrugDetailFactory implements Factory<LoadItemDetailsUseCase> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugDetailFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public LoadItemDetailsUseCase get() {
    // Nothing is cached here. Each call constructs a new use case, even when the provider returns
    // the same manager every time.
    return newInstance(drugManagerProvider.get());
  }

  public static DrugDetailFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugDetailFactory(drugManagerProvider);
  }

  public static LoadItemDetailsUseCase newInstance(DrugManager drugManager) {
    return new LoadItemDetailsUseCase(drugManager);
  }
}
