/*
 * Dagger factory for MemoryUsageInfoSingle, which takes both a HeapLimitProvider and a
 * MemoryCapacityCalculator. get() resolves the HeapLimitProvider first and the calculator second,
 * and newInstance hands both to the constructor. The calculator is resolved from its own provider,
 * so this factory never passes its HeapLimitProvider into the calculator.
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
public final class MapperPairFactory implements Factory<MemoryUsageInfoSingle> {
  private final Provider<HeapLimitProvider> mapperProvider;

  /**
   * Supplies the MemoryCapacityCalculator given as the second constructor argument.
   */
  private final Provider<MemoryCapacityCalculator> mapperImplProvider;

  public MapperPairFactory(Provider<HeapLimitProvider> mapperProvider,
      Provider<MemoryCapacityCalculator> mapperImplProvider) {
    this.mapperProvider = mapperProvider;
    this.mapperImplProvider = mapperImplProvider;
  }

  @Override
  public MemoryUsageInfoSingle get() {
    return newInstance(mapperProvider.get(), mapperImplProvider.get());
  }

  public static MapperPairFactory create(Provider<HeapLimitProvider> mapperProvider,
      Provider<MemoryCapacityCalculator> mapperImplProvider) {
    return new MapperPairFactory(mapperProvider, mapperImplProvider);
  }

  public static MemoryUsageInfoSingle newInstance(HeapLimitProvider mapper,
      MemoryCapacityCalculator mapperImpl) {
    return new MemoryUsageInfoSingle(mapper, mapperImpl);
  }
}
