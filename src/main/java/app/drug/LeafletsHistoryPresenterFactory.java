/*
 * Provides DeleteLeafletHistoriesUseCase instances built on a LeafletsHistoryManager.
 * LeafletsSyncFactory and LeafletsSyncViewModelFactory both take this use case type as a
 * dependency, so their objects rest on what this factory produces.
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
public final class LeafletsHistoryPresenterFactory implements Factory<DeleteLeafletHistoriesUseCase> {
  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  public LeafletsHistoryPresenterFactory(
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public DeleteLeafletHistoriesUseCase get() {
    // Each call builds a new use case and never reuses an earlier one.
    return newInstance(historyManagerProvider.get());
  }

  public static LeafletsHistoryPresenterFactory create(
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    return new LeafletsHistoryPresenterFactory(historyManagerProvider);
  }

  public static DeleteLeafletHistoriesUseCase newInstance(LeafletsHistoryManager historyManager) {
    return new DeleteLeafletHistoriesUseCase(historyManager);
  }
}
