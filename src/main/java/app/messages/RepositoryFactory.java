/*
 * Constructs NoReservationsMessageUseCase from a GetCurrentPharmacyUseCase and AppPreferences, the
 * same two dependency types that ApiClientFactory and CacheFactory each use alone. get() queries
 * the pharmacy provider before the preferences provider and forwards both to newInstance(), which
 * calls the constructor in that order. Each instance becomes the fourth entry of MessageUseCases
 * through ServiceRegistryFactory.
 */
package app.messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.GetCurrentPharmacyUseCase;
import app.torvania.support.AppPreferences;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<NoReservationsMessageUseCase> {
  private final Provider<GetCurrentPharmacyUseCase> apiClientProvider;

  private final Provider<AppPreferences> cacheProvider;

  public RepositoryFactory(
      Provider<GetCurrentPharmacyUseCase> apiClientProvider,
      Provider<AppPreferences> cacheProvider) {
    this.apiClientProvider = apiClientProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RepositoryFactory create(
      Provider<GetCurrentPharmacyUseCase> apiClientProvider,
      Provider<AppPreferences> cacheProvider) {
    return new RepositoryFactory(apiClientProvider, cacheProvider);
  }

  public static NoReservationsMessageUseCase newInstance(
      GetCurrentPharmacyUseCase apiClient, AppPreferences cache) {
    return new NoReservationsMessageUseCase(apiClient, cache);
  }

  @Override
  public NoReservationsMessageUseCase get() {
    return newInstance(apiClientProvider.get(), cacheProvider.get());
  }
}
