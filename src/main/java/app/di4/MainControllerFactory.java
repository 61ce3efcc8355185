/*
 * Dagger factory that builds a LegacyUserMigrator from a UserStorage, app preferences and a Gson
 * instance. get() pulls one value from each of the three providers and passes them to newInstance
 * in that order, which matches the LegacyUserMigrator constructor; create only wraps the
 * providers.
 */
package app.di4;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.google.gson.Gson;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainControllerFactory implements Factory<LegacyUserMigrator> {
  private final Provider<UserStorage> appSessionProvider;

  private final Provider<AppPreferences> preferencesStoreProvider;

  private final Provider<Gson> apiClientProvider;

  public MainControllerFactory(Provider<UserStorage> appSessionProvider,
      Provider<AppPreferences> preferencesStoreProvider, Provider<Gson> apiClientProvider) {
    this.appSessionProvider = appSessionProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public LegacyUserMigrator get() {
    // Providers are queried in argument order each time get() runs, and the empty scope metadata
    // means every call builds a new migrator.
    return newInstance(appSessionProvider.get(), preferencesStoreProvider.get(), apiClientProvider.get());
  }

  public static MainControllerFactory create(Provider<UserStorage> appSessionProvider,
      Provider<AppPreferences> preferencesStoreProvider, Provider<Gson> apiClientProvider) {
    return new MainControllerFactory(appSessionProvider, preferencesStoreProvider, apiClientProvider);
  }

  public static LegacyUserMigrator newInstance(UserStorage appSession,
      AppPreferences preferencesStore, Gson apiClient) {
    return new LegacyUserMigrator(appSession, preferencesStore, apiClient);
  }
}
