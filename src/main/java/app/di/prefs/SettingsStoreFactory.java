/*
 * Produces DalreZoIo from SharedPreferences and Gson, the same inputs SettingsStorageFactory uses
 * for PharmacySetupIo. get() pulls each input from its provider, preferences first, and passes
 * them to newInstance. SettingsRepositoryFactory combines both results into a PharmacyRepository.
 */
package app.di.prefs;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.google.gson.Gson;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SettingsStoreFactory implements Factory<DalreZoIo> {
  /**
   * Looked up again on every get(), so each DalreZoIo receives whatever preferences instance the
   * provider returns at that call.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> serializerProvider;

  public SettingsStoreFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> serializerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DalreZoIo get() {
    return newInstance(preferencesProvider.get(), serializerProvider.get());
  }

  public static SettingsStoreFactory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> serializerProvider) {
    return new SettingsStoreFactory(preferencesProvider, serializerProvider);
  }

  public static DalreZoIo newInstance(SharedPreferences preferences, Gson serializer) {
    return new DalreZoIo(preferences, serializer);
  }
}
