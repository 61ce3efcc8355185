/*
 * Supplies the LocationManager interface by passing an injected LocationManagerImpl to
 * LocationModule.provideLocationManager, whose return value becomes the LocationManager result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;

import javax.inject.Provider;

import app.location.di.LocationManagerImpl;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationManagerFactory implements Factory<LocationManager> {
  private final LocationModule module;

  // Yields the LocationManagerImpl that the module receives as its context parameter.
  private final Provider<LocationManagerImpl> contextProvider;

  public LocationManagerFactory(LocationModule module,
      Provider<LocationManagerImpl> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // No scope is recorded, and get resolves the implementation and calls the module on every
    // call.
    return provideInstance(module, contextProvider.get());
  }

  public static LocationManagerFactory create(LocationModule module,
      Provider<LocationManagerImpl> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }

  public static LocationManager provideInstance(LocationModule module,
      LocationManagerImpl context) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLocationManager(context));
  }
}
