/*
 * Supplies an org.threeten.bp.Duration by calling IssueModule.provideIssueCacheExpTime, which
 * takes no arguments. get() forwards to the static method, which rejects a null result.
 */
package app.di2;

import org.threeten.bp.Duration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class QualifiedStringFactory implements Factory<Duration> {
  private final IssueModule module;

  public QualifiedStringFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public Duration get() {
    // Each call runs the module method again.
    return provideQualifiedString(module);
  }

  public static QualifiedStringFactory create(IssueModule module) {
    return new QualifiedStringFactory(module);
  }

  public static Duration provideQualifiedString(IssueModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIssueCacheExpTime());
  }
}
