/*
 * Provides FindLeafletHistoryUseCase built from a LoadDrugByPznUseCase and a
 * LeafletsHistoryManager. The factories for DeleteLeafletHistoryUseCase and
 * SaveLeafletHistoryUseCase in this package both take the result as a dependency.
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
public final class LeafletsStoreFactory implements Factory<FindLeafletHistoryUseCase> {
  /**
   * Holds the provider of the LoadDrugByPznUseCase. It is resolved on every get(), and its result
   * is never kept by this factory.
   */
  private final Provider<LoadDrugByPznUseCase> sourceProvider;

  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  public LeafletsStoreFactory(Provider<LoadDrugByPznUseCase> sourceProvider,
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    this.sourceProvider = sourceProvider;
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public FindLeafletHistoryUseCase get() {
    // The LoadDrugByPznUseCase provider is resolved before the history manager, which matches the
    // use case constructor's parameter order.
    return newInstance(sourceProvider.get(), historyManagerProvider.get());
  }

  public static LeafletsStoreFactory create(Provider<LoadDrugByPznUseCase> sourceProvider,
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    return new LeafletsStoreFactory(sourceProvider, historyManagerProvider);
  }

  public static FindLeafletHistoryUseCase newInstance(LoadDrugByPznUseCase source,
      LeafletsHistoryManager historyManager) {
    return new FindLeafletHistoryUseCase(source, historyManager);
  }
}
