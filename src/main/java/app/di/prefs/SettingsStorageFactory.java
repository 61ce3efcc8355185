package app.di.prefs;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.serialization.PreferencesSerializer;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SettingsStorageFactory implements Factory<PharmacySetupIo> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferencesSerializer> serializerProvider;

  public SettingsStorageFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<PreferencesSerializer> serializerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public PharmacySetupIo get() {
    return newInstance(preferencesProvider.get(), serializerProvider.get());
  }

  public static SettingsStorageFactory create(
      Provider<SharedPreferences> preferencesProvider, Provider<PreferencesSerializer> serializerProvider) {
    return new SettingsStorageFactory(preferencesProvider, serializerProvider);
  }

  public static PharmacySetupIo newInstance(SharedPreferences preferences, PreferencesSerializer serializer) {
    return new PharmacySetupIo(preferences, serializer);
  }
}
