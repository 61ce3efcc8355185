/*
 * Supplies IssueStateSaver objects by wrapping an ArticleRepository taken from a provider at
 * request time.
 */
package app.streams;

import article.ArticleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<IssueStateSaver> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  public ServiceFactory(Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  /**
   * Resolves the ArticleRepository on every call and returns a new IssueStateSaver each time;
   * nothing is reused here.
   */
  @Override
  public IssueStateSaver get() {
    return newInstance(articleRepositoryProvider.get());
  }

  public static ServiceFactory create(Provider<ArticleRepository> articleRepositoryProvider) {
    return new ServiceFactory(articleRepositoryProvider);
  }

  /**
   * Builds directly from an ArticleRepository the caller holds, bypassing the graph.
   */
  public static IssueStateSaver newInstance(ArticleRepository articleRepository) {
    return new IssueStateSaver(articleRepository);
  }
}
