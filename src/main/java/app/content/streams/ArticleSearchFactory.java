/*
 * Produces PharmacySectionsStream objects for Dagger from a GetCurrentPharmacyUseCase and an
 * IsAppUniversalUseCase. get resolves both providers and delegates to newInstance, which only
 * calls the constructor. Code that already holds the two use cases can therefore build a stream
 * directly, without going through providers.
 */
package app.content.streams;

import app.streams.GetCurrentPharmacyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.services.IsAppUniversalUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleSearchFactory implements Factory<PharmacySectionsStream> {
  /**
   * This provider is resolved anew on every get call. Together with the field below it, it
   * supplies everything the stream is built from.
   */
  private final Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider;

  private final Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider;

  public ArticleSearchFactory(Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider) {
    this.getCurrentPharmacyUseCaseProvider = getCurrentPharmacyUseCaseProvider;
    this.isAppUniversalUseCaseProvider = isAppUniversalUseCaseProvider;
  }

  @Override
  public PharmacySectionsStream get() {
    // The order follows the constructor: the current-pharmacy use case comes first and the
    // universal-app use case second.
    return newInstance(getCurrentPharmacyUseCaseProvider.get(), isAppUniversalUseCaseProvider.get());
  }

  public static ArticleSearchFactory create(
      Provider<GetCurrentPharmacyUseCase> getCurrentPharmacyUseCaseProvider,
      Provider<IsAppUniversalUseCase> isAppUniversalUseCaseProvider) {
    return new ArticleSearchFactory(getCurrentPharmacyUseCaseProvider, isAppUniversalUseCaseProvider);
  }

  public static PharmacySectionsStream newInstance(
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase,
      IsAppUniversalUseCase isAppUniversalUseCase) {
    return new PharmacySectionsStream(getCurrentPharmacyUseCase, isAppUniversalUseCase);
  }
}
