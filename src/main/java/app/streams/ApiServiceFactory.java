/*
 * Dagger factory for PharmacySearchDetailsSource. get() resolves the PharmacyAppStateSingle
 * provider and passes the result to newInstance, which constructs a new source. create() only
 * stores the provider, so nothing is resolved until get() is called.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.injection.PharmacyAppStateSingle;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ApiServiceFactory implements Factory<PharmacySearchDetailsSource> {
  private final Provider<PharmacyAppStateSingle> provider;

  public ApiServiceFactory(Provider<PharmacyAppStateSingle> provider) {
    this.provider = provider;
  }

  @Override
  public PharmacySearchDetailsSource get() {
    // A new PharmacySearchDetailsSource is built on every call; whether the app state is shared
    // depends on how its provider is bound.
    return newInstance(provider.get());
  }

  public static ApiServiceFactory create(Provider<PharmacyAppStateSingle> provider) {
    return new ApiServiceFactory(provider);
  }

  public static PharmacySearchDetailsSource newInstance(PharmacyAppStateSingle appState) {
    return new PharmacySearchDetailsSource(appState);
  }
}
