/*
 * Dagger factory that builds an ArticleAvailabilityChecker around an ArticleRepository. The
 * provider stays unresolved until get(), which fetches the repository and passes it to newInstance
 * for the constructor call.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import article.ArticleRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class UseCaseFactory implements Factory<ArticleAvailabilityChecker> {
  private final Provider<ArticleRepository> provider;

  public UseCaseFactory(Provider<ArticleRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ArticleAvailabilityChecker get() {
    // Returns a new ArticleAvailabilityChecker on each call.
    return newInstance(provider.get());
  }

  public static UseCaseFactory create(Provider<ArticleRepository> provider) {
    return new UseCaseFactory(provider);
  }

  public static ArticleAvailabilityChecker newInstance(ArticleRepository articleRepository) {
    return new ArticleAvailabilityChecker(articleRepository);
  }
}
