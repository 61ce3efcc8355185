/*
 * Builds SaveLeafletHistoryUseCase from a TrimLeafletHistoryUseCase, a FindLeafletHistoryUseCase
 * and a LeafletsHistoryManager. The trim and find use cases are the outputs of LeafletsSyncFactory
 * and LeafletsStoreFactory. Both of those factories also take a LeafletsHistoryManager, so one
 * request here can reach a manager provider along several paths.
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
public final class LeafletsViewModelFactory implements Factory<SaveLeafletHistoryUseCase> {
  private final Provider<TrimLeafletHistoryUseCase> viewProvider;

  private final Provider<FindLeafletHistoryUseCase> serviceProvider;

  private final Provider<LeafletsHistoryManager> historyManagerProvider;

  public LeafletsViewModelFactory(Provider<TrimLeafletHistoryUseCase> viewProvider,
      Provider<FindLeafletHistoryUseCase> serviceProvider,
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public SaveLeafletHistoryUseCase get() {
    // Resolution order is trim, then find, then manager. Nothing here arranges sharing: whether
    // all three paths see one manager depends entirely on what the providers return.
    return newInstance(viewProvider.get(), serviceProvider.get(), historyManagerProvider.get());
  }

  public static LeafletsViewModelFactory create(Provider<TrimLeafletHistoryUseCase> viewProvider,
      Provider<FindLeafletHistoryUseCase> serviceProvider,
      Provider<LeafletsHistoryManager> historyManagerProvider) {
    return new LeafletsViewModelFactory(viewProvider, serviceProvider, historyManagerProvider);
  }

  public static SaveLeafletHistoryUseCase newInstance(TrimLeafletHistoryUseCase view,
      FindLeafletHistoryUseCase service, LeafletsHistoryManager historyManager) {
    return new SaveLeafletHistoryUseCase(view, service, historyManager);
  }
}
