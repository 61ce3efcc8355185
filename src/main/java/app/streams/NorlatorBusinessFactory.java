/*
 * Builds IssueStream objects from an IssueRepositoryImpl taken from a provider. The provider is
 * read inside get, not at construction, so each request gets a new IssueStream and the repository
 * is resolved only when a stream is actually needed.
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
public final class NorlatorBusinessFactory implements Factory<IssueStream> {
  private final Provider<IssueRepositoryImpl> norlatorBusinessProvider;

  public NorlatorBusinessFactory(Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    this.norlatorBusinessProvider = norlatorBusinessProvider;
  }

  @Override
  public IssueStream get() {
    // Whether successive streams share one repository depends on how that provider was bound, not
    // on this factory.
    return newInstance(norlatorBusinessProvider.get());
  }

  public static NorlatorBusinessFactory create(
      Provider<IssueRepositoryImpl> norlatorBusinessProvider) {
    return new NorlatorBusinessFactory(norlatorBusinessProvider);
  }

  public static IssueStream newInstance(IssueRepositoryImpl norlatorBusiness) {
    return new IssueStream(norlatorBusiness);
  }
}
