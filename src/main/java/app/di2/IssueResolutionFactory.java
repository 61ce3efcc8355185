/*
 * Provides an IssueDescriptor.Resolution by calling IssueModule.provideIssueResolution, which
 * takes no arguments. get() forwards to the static method, which rejects a null result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor;

import dagger.internal.Preconditions;

/**
 * Marked application-scoped and unqualified. The class itself holds no instance, so each get()
 * produces a new result.
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class IssueResolutionFactory implements Factory<IssueDescriptor.Resolution> {
  private final IssueModule module;

  public IssueResolutionFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public IssueDescriptor.Resolution get() {
    // Each call invokes the module again with no cached result.
    return provideIssueResolution(module);
  }

  public static IssueResolutionFactory create(IssueModule module) {
    return new IssueResolutionFactory(module);
  }

  public static IssueDescriptor.Resolution provideIssueResolution(IssueModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIssueResolution());
  }
}
