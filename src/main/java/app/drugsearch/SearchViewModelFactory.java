/*
 * Dagger factory that builds a DrugSearchViewModel from a PZN drug search, a drug-or-PZN search, a
 * current-pharmacy use case and a tracking manager. get() pulls one value from each provider and
 * passes them to newInstance, whose argument order matches the DrugSearchViewModel constructor;
 * create only wraps the four providers.
 */
package app.drugsearch;

import app.di.factories.DrugsOrPznSearch;
import app.di.factories.PznDrugSearch;
import app.streams.GetCurrentPharmacyUseCase;
import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModelFactory implements Factory<DrugSearchViewModel> {
  private final Provider<PznDrugSearch> repositoryProvider;

  private final Provider<DrugsOrPznSearch> useCaseProvider;

  /**
   * Supplies the GetCurrentPharmacyUseCase, the third constructor argument.
   */
  private final Provider<GetCurrentPharmacyUseCase> pznProvider;

  private final Provider<TrackingManager> monitorProvider;

  public SearchViewModelFactory(Provider<PznDrugSearch> repositoryProvider,
      Provider<DrugsOrPznSearch> useCaseProvider, Provider<GetCurrentPharmacyUseCase> pznProvider,
      Provider<TrackingManager> monitorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.pznProvider = pznProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public DrugSearchViewModel get() {
    // Providers are read in constructor order on every call, and each call builds a new view model
    // since no scope is set here. A provider that throws stops the build.
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), pznProvider.get(), monitorProvider.get());
  }

  public static SearchViewModelFactory create(Provider<PznDrugSearch> repositoryProvider,
      Provider<DrugsOrPznSearch> useCaseProvider, Provider<GetCurrentPharmacyUseCase> pznProvider,
      Provider<TrackingManager> monitorProvider) {
    return new SearchViewModelFactory(repositoryProvider, useCaseProvider, pznProvider, monitorProvider);
  }

  public static DrugSearchViewModel newInstance(PznDrugSearch repository,
      DrugsOrPznSearch useCase, GetCurrentPharmacyUseCase pzn, TrackingManager monitor) {
    return new DrugSearchViewModel(repository, useCase, pzn, monitor);
  }
}
