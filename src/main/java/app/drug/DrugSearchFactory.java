/*
 * Creates UpdateItemPhotoAndTextUseCase objects for injection. Each one gets a DrugManager from
 * the provider held since construction.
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
public final class DrugSearchFactory implements Factory<UpdateItemPhotoAndTextUseCase> {
  private final Provider<DrugManager> drugManagerProvider;

  public DrugSearchFactory(Provider<DrugManager> drugManagerProvider) {
    this.drugManagerProvider = drugManagerProvider;
  }

  @Override
  public UpdateItemPhotoAndTextUseCase get() {
    return newInstance(drugManagerProvider.get());
  }

  public static DrugSearchFactory create(Provider<DrugManager> drugManagerProvider) {
    return new DrugSearchFactory(drugManagerProvider);
  }

  /**
   * This static path builds the use case from a manager the caller already has. get() goes through
   * it too, so both paths end in the same constructor call.
   */
  public static UpdateItemPhotoAndTextUseCase newInstance(DrugManager drugManager) {
    return new UpdateItemPhotoAndTextUseCase(drugManager);
  }
}
