/*
 * Supplies NorlatorIssueStateSaver objects by wrapping an IssueRepositoryImpl taken from a
 * provider. The dependency is the concrete IssueRepositoryImpl class, so the graph must bind that
 * class itself rather than only an interface it implements.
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
public final class NorlatorBusinessFactory2 implements Factory<NorlatorIssueStateSaver> {
  private final Provider<IssueRepositoryImpl> issueRepositoryImplProvider;

  public NorlatorBusinessFactory2(Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    this.issueRepositoryImplProvider = issueRepositoryImplProvider;
  }

  /**
   * Resolves the repository on each call and returns a new NorlatorIssueStateSaver every time.
   */
  @Override
  public NorlatorIssueStateSaver get() {
    return newInstance(issueRepositoryImplProvider.get());
  }

  public static NorlatorBusinessFactory2 create(
      Provider<IssueRepositoryImpl> issueRepositoryImplProvider) {
    return new NorlatorBusinessFactory2(issueRepositoryImplProvider);
  }

  /**
   * Builds from a repository the caller already holds, bypassing the provider.
   */
  public static NorlatorIssueStateSaver newInstance(IssueRepositoryImpl issueRepositoryImpl) {
    return new NorlatorIssueStateSaver(issueRepositoryImpl);
  }
}
