/*
 * Dagger factory that builds a UserStorage from app preferences and a Gson instance. get() takes
 * one value from each provider, preferences first, and passes both to newInstance, which calls the
 * UserStorage constructor; create only wraps the two providers.
 */
package app.di4;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.google.gson.Gson;

/**
 * The scope metadata names the application scope, but this factory does no caching itself and
 * builds a new UserStorage on every get().
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class AppSessionFactory implements Factory<UserStorage> {
  private final Provider<AppPreferences> preferencesStoreProvider;

  /**
   * Supplies the Gson instance, the second UserStorage constructor argument.
   */
  private final Provider<Gson> apiClientProvider;

  public AppSessionFactory(Provider<AppPreferences> preferencesStoreProvider,
      Provider<Gson> apiClientProvider) {
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserStorage get() {
    return newInstance(preferencesStoreProvider.get(), apiClientProvider.get());
  }

  public static AppSessionFactory create(Provider<AppPreferences> preferencesStoreProvider,
      Provider<Gson> apiClientProvider) {
    return new AppSessionFactory(preferencesStoreProvider, apiClientProvider);
  }

  public static UserStorage newInstance(AppPreferences preferencesStore, Gson apiClient) {
    return new UserStorage(preferencesStore, apiClient);
  }
}
