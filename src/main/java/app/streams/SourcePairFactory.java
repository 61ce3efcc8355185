/*
 * Produces ObserveNorlatorPositionUseCaseImpl objects from an ArticlePositionTracker and an
 * ArticleRepository. It mirrors NorlatorPairFactory, which combines the same tracker type with an
 * IssueRepositoryImpl for a different use case. The constructor and create() only store providers;
 * get() resolves them per call, and newObserveNorlatorPositionUseCaseImpl takes ready instances.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.factory.activity.ArticlePositionTracker;
import article.ArticleRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourcePairFactory implements Factory<ObserveNorlatorPositionUseCaseImpl> {
  private final Provider<ArticlePositionTracker> articlePositionTrackerProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public SourcePairFactory(
      Provider<ArticlePositionTracker> articlePositionTrackerProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.articlePositionTrackerProvider = articlePositionTrackerProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ObserveNorlatorPositionUseCaseImpl get() {
    // The tracker provider is asked first and then the repository provider, matching the
    // constructor's parameter order; each call yields a distinct use case.
    return new ObserveNorlatorPositionUseCaseImpl(
        articlePositionTrackerProvider.get(), articleRepositoryProvider.get());
  }

  public static SourcePairFactory create(
      Provider<ArticlePositionTracker> articlePositionTrackerProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new SourcePairFactory(articlePositionTrackerProvider, articleRepositoryProvider);
  }

  /**
   * Proxies {@link ObserveNorlatorPositionUseCaseImpl#ObserveNorlatorPositionUseCaseImpl(ArticlePositionTracker,
   * ArticleRepository)}.
   */
  public static ObserveNorlatorPositionUseCaseImpl newObserveNorlatorPositionUseCaseImpl(
      ArticlePositionTracker articlePositionTracker, ArticleRepository articleRepository) {
    return new ObserveNorlatorPositionUseCaseImpl(
        articlePositionTracker, articleRepository);
  }
}
