/*
 * Builds IssueListLoader objects from an IssueService and a StoreIssueDescriptorsCompletable, both
 * obtained through providers at request time. Because the providers are read inside get rather
 * than in the constructor, the dependencies need not exist when the factory is created, only when
 * an IssueListLoader is asked for.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints.IssueService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IssueProcessorFactory implements Factory<IssueListLoader> {
  private final Provider<IssueService> issueServiceProvider;

  private final Provider<StoreIssueDescriptorsCompletable> helperProvider;

  public IssueProcessorFactory(Provider<IssueService> issueServiceProvider,
      Provider<StoreIssueDescriptorsCompletable> helperProvider) {
    this.issueServiceProvider = issueServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public IssueListLoader get() {
    // The service is resolved before the helper, and a new loader is returned on every call.
    return newInstance(issueServiceProvider.get(), helperProvider.get());
  }

  public static IssueProcessorFactory create(Provider<IssueService> issueServiceProvider,
      Provider<StoreIssueDescriptorsCompletable> helperProvider) {
    return new IssueProcessorFactory(issueServiceProvider, helperProvider);
  }

  public static IssueListLoader newInstance(IssueService issueService,
      StoreIssueDescriptorsCompletable helper) {
    return new IssueListLoader(issueService, helper);
  }
}
