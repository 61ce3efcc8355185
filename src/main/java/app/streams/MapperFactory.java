/*
 * Dagger factory that builds a MemoryCapacityCalculator from a HeapLimitProvider. get() resolves
 * the provider and passes its value to newInstance, which calls the constructor; create() just
 * wraps the provider.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MapperFactory implements Factory<MemoryCapacityCalculator> {
  private final Provider<HeapLimitProvider> provider;

  public MapperFactory(Provider<HeapLimitProvider> provider) {
    this.provider = provider;
  }

  @Override
  public MemoryCapacityCalculator get() {
    // Returns a new calculator on each call.
    return newInstance(provider.get());
  }

  public static MapperFactory create(Provider<HeapLimitProvider> provider) {
    return new MapperFactory(provider);
  }

  public static MemoryCapacityCalculator newInstance(HeapLimitProvider runtime) {
    return new MemoryCapacityCalculator(runtime);
  }
}
