/*
 * Assembles StoreIssueDescriptorsCompletable from five parts: an int subscription id, an
 * IssueDescriptorRepository, a descriptor format and resolution, and a NewIssueNotifier. get()
 * resolves all five providers in declaration order and hands the values to
 * newStoreIssueDescriptorsCompletable. Construction therefore lives in that one static method, and
 * get() only resolves providers.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NewIssueNotifier;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor;

import issues.IssueDescriptorRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class IssueFactory implements Factory<StoreIssueDescriptorsCompletable> {
  /**
   * The id is held as a boxed Integer because Provider works with objects; get() unboxes it.
   */
  private final Provider<Integer> subscriptionIdProvider;

  private final Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider;

  private final Provider<IssueDescriptor.Format> formatProvider;

  private final Provider<IssueDescriptor.Resolution> resolutionProvider;

  private final Provider<NewIssueNotifier> newIssueNotifierProvider;

  public IssueFactory(
      Provider<Integer> subscriptionIdProvider,
      Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider,
      Provider<IssueDescriptor.Format> formatProvider,
      Provider<IssueDescriptor.Resolution> resolutionProvider,
      Provider<NewIssueNotifier> newIssueNotifierProvider) {
    this.subscriptionIdProvider = subscriptionIdProvider;
    this.issueDescriptorRepositoryProvider = issueDescriptorRepositoryProvider;
    this.formatProvider = formatProvider;
    this.resolutionProvider = resolutionProvider;
    this.newIssueNotifierProvider = newIssueNotifierProvider;
  }

  @Override
  public StoreIssueDescriptorsCompletable get() {
    // intValue() unboxes the id first. Because arguments are evaluated left to right, a null from
    // subscriptionIdProvider throws NullPointerException before any other provider is asked.
    return newStoreIssueDescriptorsCompletable(
        subscriptionIdProvider.get().intValue(),
        issueDescriptorRepositoryProvider.get(),
        formatProvider.get(),
        resolutionProvider.get(),
        newIssueNotifierProvider.get());
  }

  public static IssueFactory create(
      Provider<Integer> subscriptionIdProvider,
      Provider<IssueDescriptorRepository> issueDescriptorRepositoryProvider,
      Provider<IssueDescriptor.Format> formatProvider,
      Provider<IssueDescriptor.Resolution> resolutionProvider,
      Provider<NewIssueNotifier> newIssueNotifierProvider) {
    return new IssueFactory(subscriptionIdProvider, issueDescriptorRepositoryProvider, formatProvider, resolutionProvider, newIssueNotifierProvider);
  }

  /**
   * Takes the id as a primitive int, so callers cannot pass null for it; the other four arguments
   * go to the constructor unchecked and in the same order.
   */
  public static StoreIssueDescriptorsCompletable newStoreIssueDescriptorsCompletable(
      int subscriptionId,
      IssueDescriptorRepository issueDescriptorRepository,
      IssueDescriptor.Format format,
      IssueDescriptor.Resolution resolution,
      NewIssueNotifier newIssueNotifier) {
    return new StoreIssueDescriptorsCompletable(
        subscriptionId, issueDescriptorRepository, format, resolution, newIssueNotifier);
  }
}
