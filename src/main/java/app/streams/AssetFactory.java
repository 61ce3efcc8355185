/*
 * Supplies SortingOrderSaveCompletable objects by wrapping a SortingOrderHolder taken from a
 * provider. The provider is stored at construction and queried only when get runs.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.sorting.SortingOrderHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetFactory implements Factory<SortingOrderSaveCompletable> {
  private final Provider<SortingOrderHolder> sortingOrderHolderProvider;

  public AssetFactory(Provider<SortingOrderHolder> sortingOrderHolderProvider) {
    this.sortingOrderHolderProvider = sortingOrderHolderProvider;
  }

  /**
   * Fetches the holder at call time rather than at construction, so a holder binding that changes
   * between calls is seen by each new instance.
   */
  @Override
  public SortingOrderSaveCompletable get() {
    return newInstance(sortingOrderHolderProvider.get());
  }

  public static AssetFactory create(Provider<SortingOrderHolder> sortingOrderHolderProvider) {
    return new AssetFactory(sortingOrderHolderProvider);
  }

  /**
   * Builds without any provider, for callers that already hold a SortingOrderHolder.
   */
  public static SortingOrderSaveCompletable newInstance(SortingOrderHolder sortingOrderHolder) {
    return new SortingOrderSaveCompletable(sortingOrderHolder);
  }
}
