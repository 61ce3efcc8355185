/*
 * Dagger Factory that builds a DrugsOrPznSearch from a DrugNameSearch, a DrugLoader and a PznUtil,
 * each held behind its own provider. get resolves the three providers and passes the results to
 * newInstance, which only calls the constructor and returns a new object per call.
 */
package app.di.factories;

import app.torvania.support.PznUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.services.DrugLoader;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyValueFactory implements Factory<DrugsOrPznSearch> {
  private final Provider<DrugNameSearch> drugNameSearchProvider;

  private final Provider<DrugLoader> drugLoaderProvider;

  private final Provider<PznUtil> pznUtilProvider;

  public KeyValueFactory(Provider<DrugNameSearch> drugNameSearchProvider,
      Provider<DrugLoader> drugLoaderProvider, Provider<PznUtil> pznUtilProvider) {
    this.drugNameSearchProvider = drugNameSearchProvider;
    this.drugLoaderProvider = drugLoaderProvider;
    this.pznUtilProvider = pznUtilProvider;
  }

  @Override
  public DrugsOrPznSearch get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // not asked and nothing is built.
    return newInstance(drugNameSearchProvider.get(), drugLoaderProvider.get(), pznUtilProvider.get());
  }

  public static KeyValueFactory create(Provider<DrugNameSearch> drugNameSearchProvider,
      Provider<DrugLoader> drugLoaderProvider, Provider<PznUtil> pznUtilProvider) {
    return new KeyValueFactory(drugNameSearchProvider, drugLoaderProvider, pznUtilProvider);
  }

  /**
   * Builds the object from ready instances with no providers involved, which suits callers that
   * already hold all three dependencies.
   */
  public static DrugsOrPznSearch newInstance(DrugNameSearch drugNameSearch,
      DrugLoader drugLoader, PznUtil pznUtil) {
    return new DrugsOrPznSearch(drugNameSearch, drugLoader, pznUtil);
  }
}
