/*
 * Creates ArticleIdForArticlePositionUseCaseImpl objects from an IssueRepositoryImpl. The
 * constructor and create() only store the provider, and get() resolves it and constructs a new use
 * case each time. newArticleIdForArticlePositionUseCaseImpl does the construction for a repository
 * already obtained.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NorlatorSingleFactory implements Factory<ArticleIdForArticlePositionUseCaseImpl> {
  /**
   * Uses the same concrete repository type as NorlatorServiceFactory, so both draw from one
   * binding key.
   */
  private final Provider<IssueRepositoryImpl> issueRepositoryImplProvider;

  public NorlatorSingleFactory(Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    this.issueRepositoryImplProvider = issueRepositoryImplProvider;
  }

  @Override
  public ArticleIdForArticlePositionUseCaseImpl get() {
    // The repository from the provider is passed on without a null check.
    return new ArticleIdForArticlePositionUseCaseImpl(
        issueRepositoryImplProvider.get());
  }

  public static NorlatorSingleFactory create(
      Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    return new NorlatorSingleFactory(issueRepositoryImplProvider);
  }

  /**
   * Proxies {@link ArticleIdForArticlePositionUseCaseImpl#ArticleIdForArticlePositionUseCaseImpl(IssueRepositoryImpl)}.
   */
  public static ArticleIdForArticlePositionUseCaseImpl newArticleIdForArticlePositionUseCaseImpl(
      IssueRepositoryImpl issueRepositoryImpl) {
    return new ArticleIdForArticlePositionUseCaseImpl(issueRepositoryImpl);
  }
}
