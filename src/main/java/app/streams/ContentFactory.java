/*
 * Builds NorlatorIssueSync objects from three collaborators, an IssueDescriptorsStream, an
 * IssueListLoader and an IssueDescriptorUpdateCheck, each taken from its own provider. The field
 * names do not match these types, so rely on the types when rewiring.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentFactory implements Factory<NorlatorIssueSync> {
  private final Provider<IssueDescriptorsStream> getIssuesUseCaseProvider;

  /**
   * This field is named for a version use case but holds a provider of IssueListLoader, the second
   * constructor argument.
   */
  private final Provider<IssueListLoader> getVersionUseCaseProvider;

  /**
   * Holds a provider of IssueDescriptorUpdateCheck, passed as the third constructor argument.
   */
  private final Provider<IssueDescriptorUpdateCheck> norlatorBusinessProvider;

  public ContentFactory(Provider<IssueDescriptorsStream> getIssuesUseCaseProvider,
      Provider<IssueListLoader> getVersionUseCaseProvider,
      Provider<IssueDescriptorUpdateCheck> norlatorBusinessProvider) {
    this.getIssuesUseCaseProvider = getIssuesUseCaseProvider;
    this.getVersionUseCaseProvider = getVersionUseCaseProvider;
    this.norlatorBusinessProvider = norlatorBusinessProvider;
  }

  /**
   * Resolves all three providers in field order on every call and returns a new NorlatorIssueSync
   * each time.
   */
  @Override
  public NorlatorIssueSync get() {
    return newInstance(getIssuesUseCaseProvider.get(), getVersionUseCaseProvider.get(), norlatorBusinessProvider.get());
  }

  public static ContentFactory create(
      Provider<IssueDescriptorsStream> getIssuesUseCaseProvider,
      Provider<IssueListLoader> getVersionUseCaseProvider,
      Provider<IssueDescriptorUpdateCheck> norlatorBusinessProvider) {
    return new ContentFactory(getIssuesUseCaseProvider, getVersionUseCaseProvider, norlatorBusinessProvider);
  }

  public static NorlatorIssueSync newInstance(IssueDescriptorsStream getIssuesUseCase,
      IssueListLoader getVersionUseCase, IssueDescriptorUpdateCheck norlatorBusiness) {
    return new NorlatorIssueSync(getIssuesUseCase, getVersionUseCase, norlatorBusiness);
  }
}
