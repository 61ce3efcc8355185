/*
 * Creates CurrentIssueArticleCount objects around an IssueRepositoryImpl from its provider; get
 * resolves the repository and newInstance calls the constructor, leaving the factory with nothing
 * cached between calls.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NorlatorBusinessFactoryB implements Factory<CurrentIssueArticleCount> {
  /**
   * Holds the provider rather than a repository, so resolution is deferred to each get call.
   */
  private final Provider<IssueRepositoryImpl> norlatorBusinessProvider;

  public NorlatorBusinessFactoryB(Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    this.norlatorBusinessProvider = norlatorBusinessProvider;
  }

  @Override
  public CurrentIssueArticleCount get() {
    // Returns a distinct CurrentIssueArticleCount per call.
    return newInstance(norlatorBusinessProvider.get());
  }

  public static NorlatorBusinessFactoryB create(
      Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    return new NorlatorBusinessFactoryB(norlatorBusinessProvider);
  }

  public static CurrentIssueArticleCount newInstance(IssueRepositoryImpl norlatorBusiness) {
    return new CurrentIssueArticleCount(norlatorBusiness);
  }
}
