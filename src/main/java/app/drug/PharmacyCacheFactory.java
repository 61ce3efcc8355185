/*
 * Builds NoteChangeChecker objects around a VerifyPhotoTitleFieldUseCase from app.factory.core.
 * The use case is fetched from the provider each time get() runs.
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
public final class PharmacyCacheFactory implements Factory<NoteChangeChecker> {
  /**
   * PharmacyRepositoryFactory feeds the same dependency type to NoteSaveValidator. Whether the two
   * receive one shared object depends on what the providers return.
   */
  private final Provider<VerifyPhotoTitleFieldUseCase> apiProvider;

  public PharmacyCacheFactory(Provider<VerifyPhotoTitleFieldUseCase> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NoteChangeChecker get() {
    return newInstance(apiProvider.get());
  }

  public static PharmacyCacheFactory create(Provider<VerifyPhotoTitleFieldUseCase> apiProvider) {
    return new PharmacyCacheFactory(apiProvider);
  }

  public static NoteChangeChecker newInstance(VerifyPhotoTitleFieldUseCase api) {
    return new NoteChangeChecker(api);
  }
}
