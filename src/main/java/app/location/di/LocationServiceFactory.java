/*
 * Creates LocationManagerImpl from an Android Context and an RxLocation. The scope metadata
 * records ApplicationScope for this binding. The qualifier metadata records ForApplication, which
 * marks the Context binding that is expected. The factory itself caches nothing and builds a new
 * manager on each get().
 */
package app.location.di;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@DaggerGenerated
public final class LocationServiceFactory implements Factory<LocationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RxLocation> rxLocationProvider;

  public LocationServiceFactory(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider) {
    this.contextProvider = contextProvider;
    this.rxLocationProvider = rxLocationProvider;
  }

  @Override
  public LocationManagerImpl get() {
    // The context provider is resolved before the RxLocation provider.
    return newInstance(contextProvider.get(), rxLocationProvider.get());
  }

  public static LocationServiceFactory create(Provider<Context> contextProvider,
      Provider<RxLocation> rxLocationProvider) {
    return new LocationServiceFactory(contextProvider, rxLocationProvider);
  }

  public static LocationManagerImpl newInstance(Context context, RxLocation rxLocation) {
    return new LocationManagerImpl(context, rxLocation);
  }
}
