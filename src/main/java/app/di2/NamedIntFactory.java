/*
 * Exposes the int from IssueModule.provideNumIssuesCached as an Integer binding.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NamedIntFactory implements Factory<Integer> {
  private final IssueModule module;

  public NamedIntFactory(IssueModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int returned by provideInstance is autoboxed to Integer here.
    return provideInstance(module);
  }

  public static NamedIntFactory create(IssueModule module) {
    return new NamedIntFactory(module);
  }

  public static int provideInstance(IssueModule module) {
    // No null check is applied, because a primitive int cannot be null. The value passes through
    // unchanged, including zero or a negative value.
    return module.provideNumIssuesCached();
  }
}
