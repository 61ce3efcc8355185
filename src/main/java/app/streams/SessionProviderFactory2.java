/*
 * Creates PharmacyColorLoader objects from a CartContentsDependency obtained through a provider;
 * each get call resolves the dependency and builds a new loader via newInstance.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.pharmacy2.CartContentsDependency;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionProviderFactory2 implements Factory<PharmacyColorLoader> {
  private final Provider<CartContentsDependency> sessionProvider;

  public SessionProviderFactory2(Provider<CartContentsDependency> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PharmacyColorLoader get() {
    // A failure in the provider propagates unchanged and no loader is created.
    return newInstance(sessionProvider.get());
  }

  /**
   * Stores the provider without invoking it.
   */
  public static SessionProviderFactory2 create(
      Provider<CartContentsDependency> sessionProvider) {
    return new SessionProviderFactory2(sessionProvider);
  }

  public static PharmacyColorLoader newInstance(CartContentsDependency session) {
    return new PharmacyColorLoader(session);
  }
}
