/*
 * Builds PharmacyContentUseCase objects from a ContentRepository and a GetCurrentPharmacyUseCase,
 * the type that PharmacyWithTrackerFactory produces. On each call get() resolves the repository
 * provider and then the current-pharmacy provider, and newPharmacyContentUseCase accepts both
 * ready-made.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.content.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyPairFactory implements Factory<PharmacyContentUseCase> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * The field name drops the get prefix of its type, but the constructor and create() still take
   * this provider as the second argument.
   */
  private final Provider<GetCurrentPharmacyUseCase> currentPharmacyUseCaseProvider;

  public PharmacyPairFactory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GetCurrentPharmacyUseCase> currentPharmacyUseCaseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.currentPharmacyUseCaseProvider = currentPharmacyUseCaseProvider;
  }

  @Override
  public PharmacyContentUseCase get() {
    // A null from either provider is passed through unchecked.
    return new PharmacyContentUseCase(
        contentRepositoryProvider.get(), currentPharmacyUseCaseProvider.get());
  }

  public static PharmacyPairFactory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GetCurrentPharmacyUseCase> currentPharmacyUseCaseProvider) {
    return new PharmacyPairFactory(contentRepositoryProvider, currentPharmacyUseCaseProvider);
  }

  /**
   * Proxies {@link PharmacyContentUseCase#PharmacyContentUseCase(ContentRepository,
   * GetCurrentPharmacyUseCase)}.
   */
  public static PharmacyContentUseCase newPharmacyContentUseCase(
      ContentRepository contentRepository, GetCurrentPharmacyUseCase getCurrentPharmacyUseCase) {
    return new PharmacyContentUseCase(
        contentRepository, getCurrentPharmacyUseCase);
  }
}
