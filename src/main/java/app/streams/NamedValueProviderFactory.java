/*
 * Creates IssueDescriptorsStream objects from an int limit and an IssueDescriptorRepository. The
 * qualifier metadata records that a dependency here is bound under javax.inject.Named, which lets
 * the graph tell this Integer apart from other Integer bindings.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import issues.IssueDescriptorRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NamedValueProviderFactory implements Factory<IssueDescriptorsStream> {
  private final Provider<Integer> limitProvider;

  private final Provider<IssueDescriptorRepository> configProvider;

  public NamedValueProviderFactory(Provider<Integer> limitProvider,
      Provider<IssueDescriptorRepository> configProvider) {
    this.limitProvider = limitProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IssueDescriptorsStream get() {
    // The boxed limit is unboxed with intValue, so a provider returning null throws
    // NullPointerException before any stream is built; the limit is read again on each call.
    return newInstance(limitProvider.get().intValue(), configProvider.get());
  }

  public static NamedValueProviderFactory create(Provider<Integer> limitProvider,
      Provider<IssueDescriptorRepository> configProvider) {
    return new NamedValueProviderFactory(limitProvider, configProvider);
  }

  public static IssueDescriptorsStream newInstance(int limit, IssueDescriptorRepository config) {
    return new IssueDescriptorsStream(limit, config);
  }
}
