/*
 * Dagger factory that builds a TermsAcceptedStream around an AppPreferences instance taken from
 * its provider. create() stores the provider, and get() resolves it and delegates to newInstance,
 * the only place the constructor is called.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.torvania.support.AppPreferences;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ClientFactory implements Factory<TermsAcceptedStream> {
  private final Provider<AppPreferences> provider;

  public ClientFactory(Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public TermsAcceptedStream get() {
    // Resolving here rather than in the constructor leaves AppPreferences unfetched until a stream
    // is requested.
    return newInstance(provider.get());
  }

  public static ClientFactory create(Provider<AppPreferences> provider) {
    return new ClientFactory(provider);
  }

  public static TermsAcceptedStream newInstance(AppPreferences preferences) {
    return new TermsAcceptedStream(preferences);
  }
}
