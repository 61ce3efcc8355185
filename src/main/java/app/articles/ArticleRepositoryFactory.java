/*
 * Dagger factory that builds an ArticleRepository from an ArticleService: get() pulls a service
 * from the provider and hands it to newInstance, which calls the constructor; create only wraps a
 * provider.
 */
package app.articles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.endpoints.ArticleService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final Provider<ArticleService> serviceProvider;

  public ArticleRepositoryFactory(Provider<ArticleService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ArticleRepository get() {
    // The provider is asked again on every call, and each call returns a new repository because
    // nothing is cached here.
    return newInstance(serviceProvider.get());
  }

  public static ArticleRepositoryFactory create(Provider<ArticleService> serviceProvider) {
    return new ArticleRepositoryFactory(serviceProvider);
  }

  public static ArticleRepository newInstance(ArticleService service) {
    return new ArticleRepository(service);
  }
}
