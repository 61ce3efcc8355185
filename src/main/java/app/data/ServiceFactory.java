package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import streams.GetIssueDescriptorsUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<IssueDescriptorSingle> {
  private final Provider<GetIssueDescriptorsUseCase> getIssueDescriptorsUseCaseProvider;

  public ServiceFactory(Provider<GetIssueDescriptorsUseCase> getIssueDescriptorsUseCaseProvider) {
    this.getIssueDescriptorsUseCaseProvider = getIssueDescriptorsUseCaseProvider;
  }

  public static ServiceFactory create(
      Provider<GetIssueDescriptorsUseCase> getIssueDescriptorsUseCaseProvider) {
    return new ServiceFactory(getIssueDescriptorsUseCaseProvider);
  }

  public static IssueDescriptorSingle newInstance(
      GetIssueDescriptorsUseCase getIssueDescriptorsUseCase) {
    return new IssueDescriptorSingle(getIssueDescriptorsUseCase);
  }

  @Override
  public IssueDescriptorSingle get() {

    return newInstance(getIssueDescriptorsUseCaseProvider.get());
  }
}
