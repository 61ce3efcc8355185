/*
 * Creates ArticleIdLookup objects from an ArticleRepository, the same dependency that
 * AltSourceFactory and SourcePairFactory take. get() resolves the provider and builds a new lookup
 * per call, and newArticleIdLookup builds from a repository already held.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import article.ArticleRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourceFactory implements Factory<ArticleIdLookup> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  public SourceFactory(Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ArticleIdLookup get() {
    // The repository is passed on without a null check.
    return new ArticleIdLookup(articleRepositoryProvider.get());
  }

  public static SourceFactory create(
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new SourceFactory(articleRepositoryProvider);
  }

  /** Proxies {@link ArticleIdLookup#ArticleIdLookup(ArticleRepository)}. */
  public static ArticleIdLookup newArticleIdLookup(ArticleRepository articleRepository) {
    return new ArticleIdLookup(articleRepository);
  }
}
