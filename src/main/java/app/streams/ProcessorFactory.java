/*
 * Dagger factory that builds a SaveIssueDescriptor around an IssueDescriptorRepository. get()
 * resolves the repository provider on each call and forwards it to newInstance, which calls the
 * constructor; create() only keeps the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import issues.IssueDescriptorRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProcessorFactory implements Factory<SaveIssueDescriptor> {
  private final Provider<IssueDescriptorRepository> provider;

  public ProcessorFactory(Provider<IssueDescriptorRepository> provider) {
    this.provider = provider;
  }

  @Override
  public SaveIssueDescriptor get() {
    // Each call returns a separate SaveIssueDescriptor.
    return newInstance(provider.get());
  }

  public static ProcessorFactory create(Provider<IssueDescriptorRepository> provider) {
    return new ProcessorFactory(provider);
  }

  public static SaveIssueDescriptor newInstance(IssueDescriptorRepository issueDescriptorRepository) {
    return new SaveIssueDescriptor(issueDescriptorRepository);
  }
}
