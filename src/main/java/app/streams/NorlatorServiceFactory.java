/*
 * Builds RestoreIssueStateUseCaseImpl objects around an IssueRepositoryImpl that is fetched from
 * the provider each time get() runs or handed straight to newRestoreIssueStateUseCaseImpl. It
 * takes the same concrete repository type as NorlatorPairFactory and NorlatorSingleFactory.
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
public final class NorlatorServiceFactory implements Factory<RestoreIssueStateUseCaseImpl> {
  private final Provider<IssueRepositoryImpl> issueRepositoryImplProvider;

  public NorlatorServiceFactory(Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    this.issueRepositoryImplProvider = issueRepositoryImplProvider;
  }

  @Override
  public RestoreIssueStateUseCaseImpl get() {
    // Returns a fresh use case per call; whether the repository is shared across them is decided
    // by its provider.
    return new RestoreIssueStateUseCaseImpl(issueRepositoryImplProvider.get());
  }

  public static NorlatorServiceFactory create(
      Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    return new NorlatorServiceFactory(issueRepositoryImplProvider);
  }

  /** Proxies {@link RestoreIssueStateUseCaseImpl#RestoreIssueStateUseCaseImpl(IssueRepositoryImpl)}. */
  public static RestoreIssueStateUseCaseImpl newRestoreIssueStateUseCaseImpl(
      IssueRepositoryImpl issueRepositoryImpl) {
    return new RestoreIssueStateUseCaseImpl(issueRepositoryImpl);
  }
}
