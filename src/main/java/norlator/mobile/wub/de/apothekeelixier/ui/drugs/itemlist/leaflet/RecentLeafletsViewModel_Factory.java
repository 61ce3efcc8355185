/*
 * Builds RecentLeafletsViewModel instances from six Providers. create and the constructor only
 * store the Providers, and nothing is resolved until get. get asks each Provider for one value and
 * passes all six, in constructor order, to newInstance. Every get call therefore yields a new view
 * model, while whether its collaborators are shared depends on the Providers.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet;

import app.drug.AcceptFleetConditionsUseCase;
import app.drug.DeleteLeafletHistoryUseCase;
import app.drug.LeafletHistoryDrugListUseCase;
import app.drug.UpdateItemPairUseCase;
import app.drug.UpdateItemSingle;
import app.streams.TermsAcceptedStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentLeafletsViewModel_Factory implements Factory<RecentLeafletsViewModel> {
  // Supplies the first constructor argument, the LeafletHistoryDrugListUseCase.
  private final Provider<LeafletHistoryDrugListUseCase> queryProvider;

  private final Provider<DeleteLeafletHistoryUseCase> leafletsProvider;

  private final Provider<AcceptFleetConditionsUseCase> preferencesProvider;

  private final Provider<TermsAcceptedStream> pharmacyProvider;

  // Supplies UpdateItemPairUseCase, the fifth argument; the next Provider supplies
  // UpdateItemSingle, the sixth.
  private final Provider<UpdateItemPairUseCase> repositoryProvider;

  private final Provider<UpdateItemSingle> schedulerProvider;

  public RecentLeafletsViewModel_Factory(
      Provider<LeafletHistoryDrugListUseCase> queryProvider,
      Provider<DeleteLeafletHistoryUseCase> leafletsProvider,
      Provider<AcceptFleetConditionsUseCase> preferencesProvider,
      Provider<TermsAcceptedStream> pharmacyProvider,
      Provider<UpdateItemPairUseCase> repositoryProvider,
      Provider<UpdateItemSingle> schedulerProvider) {
    this.queryProvider = queryProvider;
    this.leafletsProvider = leafletsProvider;
    this.preferencesProvider = preferencesProvider;
    this.pharmacyProvider = pharmacyProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecentLeafletsViewModel get() {
    // The order must match the constructor: history list, history deletion, fleet conditions,
    // terms stream, item pair update, then item update single. All six types differ, so swapping
    // two Providers fails to compile instead of silently misrouting a value.
    return newInstance(queryProvider.get(), leafletsProvider.get(), preferencesProvider.get(), pharmacyProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }

  public static RecentLeafletsViewModel_Factory create(
      Provider<LeafletHistoryDrugListUseCase> queryProvider,
      Provider<DeleteLeafletHistoryUseCase> leafletsProvider,
      Provider<AcceptFleetConditionsUseCase> preferencesProvider,
      Provider<TermsAcceptedStream> pharmacyProvider,
      Provider<UpdateItemPairUseCase> repositoryProvider,
      Provider<UpdateItemSingle> schedulerProvider) {
    return new RecentLeafletsViewModel_Factory(queryProvider, leafletsProvider, preferencesProvider, pharmacyProvider, repositoryProvider, schedulerProvider);
  }

  public static RecentLeafletsViewModel newInstance(LeafletHistoryDrugListUseCase query,
      DeleteLeafletHistoryUseCase leaflets, AcceptFleetConditionsUseCase preferences,
      TermsAcceptedStream pharmacy, UpdateItemPairUseCase repository, UpdateItemSingle scheduler) {
    // Calls the constructor directly, so it can build the view model without any Provider.
    return new RecentLeafletsViewModel(query, leaflets, preferences, pharmacy, repository, scheduler);
  }
}
