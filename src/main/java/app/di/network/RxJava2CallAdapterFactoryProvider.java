/*
 * Obtains the Retrofit RxJava2CallAdapterFactory from NetworkModule. get() passes the stored
 * module to the static provideRxJava2CallAdapterFactory, which calls the module's
 * provideRxCallAdapterFactory and wraps the result in a not-null check. The two method names
 * differ, so a rename on the module side must be matched here.
 */
package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule;
import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class RxJava2CallAdapterFactoryProvider implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule networkModule;

  public RxJava2CallAdapterFactoryProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxJava2CallAdapterFactory(networkModule);
  }

  public static RxJava2CallAdapterFactoryProvider create(NetworkModule networkModule) {
    return new RxJava2CallAdapterFactoryProvider(networkModule);
  }

  public static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory(NetworkModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxCallAdapterFactory());
  }
}
