/*
 * Supplies CreatePhotoItemUseCase instances to Dagger. get() resolves a
 * ValidatePhotoItemValuesUseCase from the stored provider and passes it to newInstance, while
 * create() wraps a provider in a new factory. No scope or qualifier is declared, so nothing here
 * caches the result.
 */
package app.factory.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePhotoItemUseCase_Factory implements Factory<CreatePhotoItemUseCase> {
  private final Provider<ValidatePhotoItemValuesUseCase> validatePhotoItemValuesUseCaseProvider;

  public CreatePhotoItemUseCase_Factory(
      Provider<ValidatePhotoItemValuesUseCase> validatePhotoItemValuesUseCaseProvider) {
    this.validatePhotoItemValuesUseCaseProvider = validatePhotoItemValuesUseCaseProvider;
  }

  @Override
  public CreatePhotoItemUseCase get() {
    // The validator is fetched at call time, not at construction, so a provider that yields fresh
    // objects gives each use case its own validator.
    return newInstance(validatePhotoItemValuesUseCaseProvider.get());
  }

  public static CreatePhotoItemUseCase_Factory create(
      Provider<ValidatePhotoItemValuesUseCase> validatePhotoItemValuesUseCaseProvider) {
    return new CreatePhotoItemUseCase_Factory(validatePhotoItemValuesUseCaseProvider);
  }

  public static CreatePhotoItemUseCase newInstance(
      ValidatePhotoItemValuesUseCase validatePhotoItemValuesUseCase) {
    return new CreatePhotoItemUseCase(validatePhotoItemValuesUseCase);
  }
}
