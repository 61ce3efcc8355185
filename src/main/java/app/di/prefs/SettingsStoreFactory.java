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
public final class SettingsStoreFactory implements Factory<DalreZoIo> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferencesSerializer> serializerProvider;

  public SettingsStoreFactory(
      Provider<SharedPreferences> preferencesProvider, Provider<PreferencesSerializer> serializerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DalreZoIo get() {
    return newInstance(preferencesProvider.get(), serializerProvider.get());
  }

  public static SettingsStoreFactory create(
      Provider<SharedPreferences> preferencesProvider, Provider<PreferencesSerializer> serializerProvider) {
    return new SettingsStoreFactory(preferencesProvider, serializerProvider);
  }

  public static DalreZoIo newInstance(SharedPreferences preferences, PreferencesSerializer serializer) {
    return new DalreZoIo(preferences, serializer);
  }
}
