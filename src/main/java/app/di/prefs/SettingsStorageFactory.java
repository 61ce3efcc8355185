/*
 * Creates PharmacySetupIo objects from Android SharedPreferences and a Gson serializer. get()
 * resolves the preferences provider and then the Gson provider. newInstance passes them to the
 * constructor in that order, producing a new object on every call. SettingsStoreFactory takes the
 * same two inputs but builds a DalreZoIo.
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
public final class SettingsStorageFactory implements Factory<PharmacySetupIo> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> serializerProvider;

  public SettingsStorageFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> serializerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public PharmacySetupIo get() {
    return newInstance(preferencesProvider.get(), serializerProvider.get());
  }

  public static SettingsStorageFactory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> serializerProvider) {
    return new SettingsStorageFactory(preferencesProvider, serializerProvider);
  }

  /**
   * Both arguments go straight to the constructor; no preference file or serializer configuration
   * is chosen here.
   */
  public static PharmacySetupIo newInstance(SharedPreferences preferences, Gson serializer) {
    return new PharmacySetupIo(preferences, serializer);
  }
}
