/*
 * Produces ObserveNorlatorPositionFromRepositoryUseCase objects from an ArticlePositionTracker and
 * an IssueRepositoryImpl. SourcePairFactory feeds the same tracker type into
 * ObserveNorlatorPositionUseCaseImpl, but pairs it with an ArticleRepository instead. get() draws
 * both parts from providers on each call, and the static new method takes them ready-made.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl;

import javax.inject.Provider;

import app.factory.activity.ArticlePositionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorlatorPairFactory implements Factory<ObserveNorlatorPositionFromRepositoryUseCase> {
  private final Provider<ArticlePositionTracker> articlePositionTrackerProvider;

  /**
   * Typed to the concrete IssueRepositoryImpl, as in NorlatorServiceFactory and
   * NorlatorSingleFactory, so a binding for that class itself is needed rather than one for an
   * interface it may implement.
   */
  private final Provider<IssueRepositoryImpl> issueRepositoryProvider;

  public NorlatorPairFactory(
      Provider<ArticlePositionTracker> articlePositionTrackerProvider,
      Provider<IssueRepositoryImpl> issueRepositoryProvider) {
    this.articlePositionTrackerProvider = articlePositionTrackerProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public ObserveNorlatorPositionFromRepositoryUseCase get() {
    // The tracker is resolved before the repository on every call, and each call yields a distinct
    // use case.
    return new ObserveNorlatorPositionFromRepositoryUseCase(
        articlePositionTrackerProvider.get(), issueRepositoryProvider.get());
  }

  public static NorlatorPairFactory create(
      Provider<ArticlePositionTracker> articlePositionTrackerProvider,
      Provider<IssueRepositoryImpl> issueRepositoryProvider) {
    return new NorlatorPairFactory(
        articlePositionTrackerProvider, issueRepositoryProvider);
  }

  /**
   * Proxies {@link ObserveNorlatorPositionFromRepositoryUseCase#ObserveNorlatorPositionFromRepositoryUseCase(ArticlePositionTracker,
   * IssueRepositoryImpl)}.
   */
  public static ObserveNorlatorPositionFromRepositoryUseCase newObserveNorlatorPositionFromRepositoryUseCase(
      ArticlePositionTracker articlePositionTracker, IssueRepositoryImpl issueRepository) {
    return new ObserveNorlatorPositionFromRepositoryUseCase(
        articlePositionTracker, issueRepository);
  }
}
