/*
 * Builds LeafletRootViewModel instances from four Providers of use cases and streams. create wraps
 * the Providers in a factory. get pulls one value from each Provider and passes them to
 * newInstance, which calls the constructor directly, so each get call produces a new view model.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet;

import app.drug.AcceptFleetConditionsUseCase;
import app.drug.PendingDrugItemUseCase;
import app.drug.SaveLeafletHistoryUseCase;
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
public final class LeafletRootViewModel_Factory implements Factory<LeafletRootViewModel> {
  // Supplies the constructor's first argument, a SaveLeafletHistoryUseCase.
  private final Provider<SaveLeafletHistoryUseCase> dataSourceProvider;

  private final Provider<PendingDrugItemUseCase> termsProvider;

  private final Provider<TermsAcceptedStream> pharmacyProvider;

  private final Provider<AcceptFleetConditionsUseCase> preferencesProvider;

  public LeafletRootViewModel_Factory(Provider<SaveLeafletHistoryUseCase> dataSourceProvider,
      Provider<PendingDrugItemUseCase> termsProvider,
      Provider<TermsAcceptedStream> pharmacyProvider,
      Provider<AcceptFleetConditionsUseCase> preferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.termsProvider = termsProvider;
    this.pharmacyProvider = pharmacyProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LeafletRootViewModel get() {
    // The arguments must stay in constructor order: SaveLeafletHistoryUseCase,
    // PendingDrugItemUseCase, TermsAcceptedStream, then AcceptFleetConditionsUseCase. Each
    // Provider is queried once per call.
    return newInstance(dataSourceProvider.get(), termsProvider.get(), pharmacyProvider.get(), preferencesProvider.get());
  }

  public static LeafletRootViewModel_Factory create(
      Provider<SaveLeafletHistoryUseCase> dataSourceProvider,
      Provider<PendingDrugItemUseCase> termsProvider,
      Provider<TermsAcceptedStream> pharmacyProvider,
      Provider<AcceptFleetConditionsUseCase> preferencesProvider) {
    return new LeafletRootViewModel_Factory(dataSourceProvider, termsProvider, pharmacyProvider, preferencesProvider);
  }

  public static LeafletRootViewModel newInstance(SaveLeafletHistoryUseCase dataSource,
      PendingDrugItemUseCase terms, TermsAcceptedStream pharmacy,
      AcceptFleetConditionsUseCase preferences) {
    // Works without any Provider, building the view model from collaborators passed in by hand.
    return new LeafletRootViewModel(dataSource, terms, pharmacy, preferences);
  }
}
