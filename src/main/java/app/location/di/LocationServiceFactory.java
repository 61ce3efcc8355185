package app.location.di;

import android.content.Context;

import com.patloew.rxlocation.i_2;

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

  private final Provider<i_2> rxLocationProvider;

  public LocationServiceFactory(Provider<Context> contextProvider,
      Provider<i_2> rxLocationProvider) {
    this.contextProvider = contextProvider;
    this.rxLocationProvider = rxLocationProvider;
  }

  @Override
  public LocationManagerImpl get() {
    return newInstance(contextProvider.get(), rxLocationProvider.get());
  }

  public static LocationServiceFactory create(Provider<Context> contextProvider,
      Provider<i_2> rxLocationProvider) {
    return new LocationServiceFactory(contextProvider, rxLocationProvider);
  }

  public static LocationManagerImpl newInstance(Context context, i_2 rxLocation) {
    return new LocationManagerImpl(context, rxLocation);
  }
}
