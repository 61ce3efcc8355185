/*
 * Builds TrimLeafletHistoryUseCase from a LeafletsHistoryManager and a
 * DeleteLeafletHistoriesUseCase, the type LeafletsHistoryPresenterFactory produces.
 * LeafletsViewModelFactory in turn takes the trim use case as a dependency of
 * SaveLeafletHistoryUseCase.
 */
package app.drug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeafletsSyncFactory implements Factory<TrimLeafletHistoryUseCase> {
  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  /**
   * Supplies the DeleteLeafletHistoriesUseCase. The type of this field decides what gets injected;
   * the field name has no effect.
   */
  private final Provider<DeleteLeafletHistoriesUseCase> presenterProvider;

  public LeafletsSyncFactory(Provider<LeafletsHistoryManager> historyManagerProvider,
      Provider<DeleteLeafletHistoriesUseCase> presenterProvider) {
    this.historyManagerProvider = historyManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TrimLeafletHistoryUseCase get() {
    // Both dependencies are fetched again on each call, the history manager first.
    return newInstance(historyManagerProvider.get(), presenterProvider.get());
  }

  public static LeafletsSyncFactory create(
      Provider<LeafletsHistoryManager> historyManagerProvider,
      Provider<DeleteLeafletHistoriesUseCase> presenterProvider) {
    return new LeafletsSyncFactory(historyManagerProvider, presenterProvider);
  }

  public static TrimLeafletHistoryUseCase newInstance(LeafletsHistoryManager historyManager,
      DeleteLeafletHistoriesUseCase presenter) {
    return new TrimLeafletHistoryUseCase(historyManager, presenter);
  }
}
