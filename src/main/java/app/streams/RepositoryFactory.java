/*
 * Dagger factory that builds an IssueDescriptorStream from a NorlatorIssueSync. create() stores
 * the provider; get() resolves it, and newInstance calls the IssueDescriptorStream constructor
 * with the result.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RepositoryFactory implements Factory<IssueDescriptorStream> {
  private final Provider<NorlatorIssueSync> provider;

  public RepositoryFactory(Provider<NorlatorIssueSync> provider) {
    this.provider = provider;
  }

  @Override
  public IssueDescriptorStream get() {
    // A new stream is created per call.
    return newInstance(provider.get());
  }

  public static RepositoryFactory create(Provider<NorlatorIssueSync> provider) {
    return new RepositoryFactory(provider);
  }

  public static IssueDescriptorStream newInstance(NorlatorIssueSync norlatorIssueSync) {
    return new IssueDescriptorStream(norlatorIssueSync);
  }
}
