/*
 * Produces the ArticleService endpoint by handing the Retrofit instance from the injected provider
 * to ArticleModule.provideArticleService. get() resolves Retrofit and delegates to the static
 * method, which rejects a null result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.endpoints.ArticleService;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Scope and qualifier are recorded only as metadata, and this class caches nothing itself, so each
 * get() builds a new result.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class ArticleServiceFactory implements Factory<ArticleService> {
  private final ArticleModule module;

  /**
   * Retrofit is resolved lazily, so it is not built until the service is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ArticleServiceFactory(ArticleModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleService get() {
    return provideArticleService(module, retrofitProvider.get());
  }

  public static ArticleServiceFactory create(ArticleModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ArticleServiceFactory(module, retrofitProvider);
  }

  public static ArticleService provideArticleService(ArticleModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideArticleService(retrofit));
  }
}
