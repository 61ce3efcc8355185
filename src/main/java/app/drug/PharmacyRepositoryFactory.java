/*
 * Builds NoteSaveValidator objects. Each one is given the VerifyPhotoTitleFieldUseCase that the
 * stored provider returns when get() is called.
 */
package app.drug;

import app.factory.core.VerifyPhotoTitleFieldUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyRepositoryFactory implements Factory<NoteSaveValidator> {
  private final Provider<VerifyPhotoTitleFieldUseCase> apiProvider;

  public PharmacyRepositoryFactory(Provider<VerifyPhotoTitleFieldUseCase> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NoteSaveValidator get() {
    return newInstance(apiProvider.get());
  }

  public static PharmacyRepositoryFactory create(
      Provider<VerifyPhotoTitleFieldUseCase> apiProvider) {
    return new PharmacyRepositoryFactory(apiProvider);
  }

  /**
   * This static path skips the provider. get() delegates here, so both ways end in the same
   * constructor call with no extra checks.
   */
  public static NoteSaveValidator newInstance(VerifyPhotoTitleFieldUseCase api) {
    return new NoteSaveValidator(api);
  }
}
