/*
 * Obtains an OkHttp HttpLoggingInterceptor from NetworkModule's provideHttpLoggingInterceptor. The
 * module is the only dependency and is held directly. get() forwards it to the static method,
 * which invokes the module and rejects a null result.
 */
package app.di.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.NetworkModule;
import dagger.internal.Preconditions;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class HttpLoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule networkModule;

  public HttpLoggingInterceptorProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(networkModule);
  }

  public static HttpLoggingInterceptorProvider create(NetworkModule networkModule) {
    return new HttpLoggingInterceptorProvider(networkModule);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    // A null from the module triggers a NullPointerException through Dagger's Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
