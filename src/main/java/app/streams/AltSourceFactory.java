/*
 * Builds RestoreNorlatorIssueStateUseCaseImpl objects for Dagger from a single ArticleRepository.
 * Dagger's wiring calls create() with a provider and then get() for each instance, while
 * newRestoreNorlatorIssueStateUseCaseImpl builds one directly from a repository already in hand.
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
public final class AltSourceFactory implements Factory<RestoreNorlatorIssueStateUseCaseImpl> {
  /**
   * The constructor only stores this provider; it is read inside get(), so the repository is
   * resolved only when an instance is wanted.
   */
  private final Provider<ArticleRepository> articleRepositoryProvider;

  public AltSourceFactory(Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public RestoreNorlatorIssueStateUseCaseImpl get() {
    // Each call builds a new object, and the repository from the provider is passed on unchecked,
    // so a null from it reaches the constructor as is.
    return new RestoreNorlatorIssueStateUseCaseImpl(articleRepositoryProvider.get());
  }

  public static AltSourceFactory create(
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new AltSourceFactory(articleRepositoryProvider);
  }

  /**
   * Proxies {@link RestoreNorlatorIssueStateUseCaseImpl#RestoreNorlatorIssueStateUseCaseImpl(ArticleRepository)}.
   */
  public static RestoreNorlatorIssueStateUseCaseImpl newRestoreNorlatorIssueStateUseCaseImpl(
      ArticleRepository articleRepository) {
    return new RestoreNorlatorIssueStateUseCaseImpl(articleRepository);
  }
}
