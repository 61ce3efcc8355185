/*
 * Supplies LanguageSelectionEnabledStream objects to Dagger: get reads a GetCurrentPharmacyUseCase
 * from the stored provider and passes it to newInstance, which wraps it in a new stream.
 */
package app.content.streams;

import app.streams.GetCurrentPharmacyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleRepositoryFactory implements Factory<LanguageSelectionEnabledStream> {
  private final Provider<GetCurrentPharmacyUseCase> provider;

  public ArticleRepositoryFactory(Provider<GetCurrentPharmacyUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public LanguageSelectionEnabledStream get() {
    // The provider is consulted on each call and a new LanguageSelectionEnabledStream is made
    // every time, because nothing is cached here.
    return newInstance(provider.get());
  }

  public static ArticleRepositoryFactory create(Provider<GetCurrentPharmacyUseCase> provider) {
    return new ArticleRepositoryFactory(provider);
  }

  public static LanguageSelectionEnabledStream newInstance(GetCurrentPharmacyUseCase provider) {
    return new LanguageSelectionEnabledStream(provider);
  }
}
