/*
 * Assembles a ContentRepository from five collaborators: a SimpleContentService, plus a save
 * consumer and a fallback function for each of the privacy and imprint content. get() pulls one
 * instance from each stored Provider and passes them to the static provideContentRepository, which
 * calls the ContentRepository constructor directly. As a result, each get() call yields a new
 * repository. The static create method and the public constructor build equivalent factories. The
 * static provide method can also be called without a factory when the dependencies are already in
 * hand.
 */
package app.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.simple.endpoints.SimpleContentService;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class ContentRepositoryProvider implements Factory<ContentRepository> {
  /**
   * Providers are held rather than instances, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<SimpleContentService> simpleContentServiceProvider;

  private final Provider<PrivacySaveConsumer> privacySaveConsumerProvider;

  private final Provider<ImprintSaveConsumer> imprintSaveConsumerProvider;

  private final Provider<ImprintFallbackFunction> imprintFallbackFunctionProvider;

  private final Provider<PrivacyFallbackFunction> privacyFallbackFunctionProvider;

  public ContentRepositoryProvider(Provider<SimpleContentService> simpleContentServiceProvider,
      Provider<PrivacySaveConsumer> privacySaveConsumerProvider, Provider<ImprintSaveConsumer> imprintSaveConsumerProvider,
      Provider<ImprintFallbackFunction> imprintFallbackFunctionProvider,
      Provider<PrivacyFallbackFunction> privacyFallbackFunctionProvider) {
    this.simpleContentServiceProvider = simpleContentServiceProvider;
    this.privacySaveConsumerProvider = privacySaveConsumerProvider;
    this.imprintSaveConsumerProvider = imprintSaveConsumerProvider;
    this.imprintFallbackFunctionProvider = imprintFallbackFunctionProvider;
    this.privacyFallbackFunctionProvider = privacyFallbackFunctionProvider;
  }

  @Override
  public ContentRepository get() {
    // Arguments are evaluated left to right, so the service is resolved first and the privacy
    // fallback last. The order must match the ContentRepository constructor: the consumers come
    // privacy then imprint, but the fallback functions come imprint then privacy.
    return provideContentRepository(simpleContentServiceProvider.get(), privacySaveConsumerProvider.get(), imprintSaveConsumerProvider.get(), imprintFallbackFunctionProvider.get(), privacyFallbackFunctionProvider.get());
  }

  public static ContentRepositoryProvider create(Provider<SimpleContentService> simpleContentServiceProvider,
      Provider<PrivacySaveConsumer> privacySaveConsumerProvider, Provider<ImprintSaveConsumer> imprintSaveConsumerProvider,
      Provider<ImprintFallbackFunction> imprintFallbackFunctionProvider,
      Provider<PrivacyFallbackFunction> privacyFallbackFunctionProvider) {
    return new ContentRepositoryProvider(simpleContentServiceProvider, privacySaveConsumerProvider, imprintSaveConsumerProvider, imprintFallbackFunctionProvider, privacyFallbackFunctionProvider);
  }

  public static ContentRepository provideContentRepository(
      SimpleContentService simpleContentService, PrivacySaveConsumer privacySaveConsumer,
      ImprintSaveConsumer imprintSaveConsumer, ImprintFallbackFunction imprintFallbackFunction,
      PrivacyFallbackFunction privacyFallbackFunction) {
    return new ContentRepository(simpleContentService, privacySaveConsumer, imprintSaveConsumer, imprintFallbackFunction, privacyFallbackFunction);
  }
}
