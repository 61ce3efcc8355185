/*
 * Builds an IssueDescriptorSingle around a NorlatorIssueSync. The constructor or create() only
 * stores the provider for that dependency. Each get() then resolves the provider and passes the
 * result to newInstance(), which wraps it in a new IssueDescriptorSingle.
 */
package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.NorlatorIssueSync;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<IssueDescriptorSingle> {
  private final Provider<NorlatorIssueSync> getIssueDescriptorsUseCaseProvider;

  public ServiceFactory(Provider<NorlatorIssueSync> getIssueDescriptorsUseCaseProvider) {
    this.getIssueDescriptorsUseCaseProvider = getIssueDescriptorsUseCaseProvider;
  }

  public static ServiceFactory create(
      Provider<NorlatorIssueSync> getIssueDescriptorsUseCaseProvider) {
    return new ServiceFactory(getIssueDescriptorsUseCaseProvider);
  }

  /**
   * Skips the provider entirely and builds the object from a dependency the caller has already
   * resolved.
   */
  public static IssueDescriptorSingle newInstance(
      NorlatorIssueSync getIssueDescriptorsUseCase) {
    return new IssueDescriptorSingle(getIssueDescriptorsUseCase);
  }

  @Override
  public IssueDescriptorSingle get() {

    // The provider is asked again on every call. Whether successive results share one
    // NorlatorIssueSync therefore depends entirely on that provider.
    return newInstance(getIssueDescriptorsUseCaseProvider.get());
  }
}
