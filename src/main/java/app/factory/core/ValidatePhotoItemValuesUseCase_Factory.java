/*
 * Supplies ValidatePhotoItemValuesUseCase instances to Dagger by combining two dependencies, a
 * VerifyPhotoTitleFieldUseCase and a PhotoManager, each taken from its own provider. get()
 * resolves both and forwards them to newInstance in constructor order, and create() bundles the
 * two providers into a new factory. No scope is declared, so every get() builds a new use case.
 */
package app.factory.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidatePhotoItemValuesUseCase_Factory implements Factory<ValidatePhotoItemValuesUseCase> {
  private final Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider;

  private final Provider<PhotoManager> photoManagerProvider;

  public ValidatePhotoItemValuesUseCase_Factory(
      Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider,
      Provider<PhotoManager> photoManagerProvider) {
    this.verifyPhotoTitleFieldUseCaseProvider = verifyPhotoTitleFieldUseCaseProvider;
    this.photoManagerProvider = photoManagerProvider;
  }

  @Override
  public ValidatePhotoItemValuesUseCase get() {
    // Both providers are queried on every call, title verifier first, then PhotoManager, in the
    // order the constructor takes them.
    return newInstance(verifyPhotoTitleFieldUseCaseProvider.get(), photoManagerProvider.get());
  }

  public static ValidatePhotoItemValuesUseCase_Factory create(
      Provider<VerifyPhotoTitleFieldUseCase> verifyPhotoTitleFieldUseCaseProvider,
      Provider<PhotoManager> photoManagerProvider) {
    return new ValidatePhotoItemValuesUseCase_Factory(verifyPhotoTitleFieldUseCaseProvider,
        photoManagerProvider);
  }

  public static ValidatePhotoItemValuesUseCase newInstance(
      VerifyPhotoTitleFieldUseCase verifyPhotoTitleFieldUseCase, PhotoManager photoManager) {
    return new ValidatePhotoItemValuesUseCase(verifyPhotoTitleFieldUseCase, photoManager);
  }
}
