package app.di2;

import app.common.QualifiedString;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class QualifiedStringFactory implements Factory<QualifiedString> {
  private final IssueModule module;

  public QualifiedStringFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public QualifiedString get() {
    return provideQualifiedString(module);
  }

  public static QualifiedStringFactory create(IssueModule module) {
    return new QualifiedStringFactory(module);
  }

  public static QualifiedString provideQualifiedString(IssueModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIssueCacheExpTime());
  }
}
