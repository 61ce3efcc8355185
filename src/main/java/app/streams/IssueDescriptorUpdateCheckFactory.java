/*
 * Supplies IssueDescriptorUpdateCheck objects, each wrapping an IssueDescriptorRepository taken
 * from the provider field named source.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import issues.IssueDescriptorRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IssueDescriptorUpdateCheckFactory implements Factory<IssueDescriptorUpdateCheck> {
  private final Provider<IssueDescriptorRepository> source;

  public IssueDescriptorUpdateCheckFactory(Provider<IssueDescriptorRepository> source) {
    this.source = source;
  }

  @Override
  public IssueDescriptorUpdateCheck get() {
    // Resolves the repository only when a check is requested and builds a new check on every call.
    return newInstance(source.get());
  }

  public static IssueDescriptorUpdateCheckFactory create(Provider<IssueDescriptorRepository> source) {
    return new IssueDescriptorUpdateCheckFactory(source);
  }

  /**
   * Both get() and direct callers use this method, so construction happens in one place.
   */
  public static IssueDescriptorUpdateCheck newInstance(IssueDescriptorRepository source) {
    return new IssueDescriptorUpdateCheck(source);
  }
}
