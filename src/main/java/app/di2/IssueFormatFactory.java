/*
 * Provides an IssueDescriptor.Format by calling IssueModule.provideIssueFormat, which takes no
 * arguments. get() forwards to the static method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor;

import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IssueFormatFactory implements Factory<IssueDescriptor.Format> {
  /**
   * The module is the only dependency, and nothing else is injected to build the format.
   */
  private final IssueModule module;

  public IssueFormatFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public IssueDescriptor.Format get() {
    // No value is cached, so every call runs the module method again.
    return provideIssueFormat(module);
  }

  public static IssueFormatFactory create(IssueModule module) {
    return new IssueFormatFactory(module);
  }

  public static IssueDescriptor.Format provideIssueFormat(IssueModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIssueFormat());
  }
}
