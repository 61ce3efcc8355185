/*
 * Produces SortingOrderSingle objects from a SortingOrderHolder provider; get resolves the holder
 * on each call and newInstance passes it to the constructor.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.sorting.SortingOrderHolder;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourceProviderFactory implements Factory<SortingOrderSingle> {
  private final Provider<SortingOrderHolder> sourceProvider;

  public SourceProviderFactory(Provider<SortingOrderHolder> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SortingOrderSingle get() {
    // No SortingOrderSingle is cached here, so each call yields a distinct object.
    return newInstance(sourceProvider.get());
  }

  public static SourceProviderFactory create(Provider<SortingOrderHolder> sourceProvider) {
    return new SourceProviderFactory(sourceProvider);
  }

  public static SortingOrderSingle newInstance(SortingOrderHolder source) {
    return new SortingOrderSingle(source);
  }
}
