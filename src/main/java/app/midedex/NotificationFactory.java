/*
 * A Dagger factory that builds a GermanyBoundsProvider from the GermanyBounds value its provider
 * supplies.
 */
package app.midedex;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.map.GermanyBounds;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationFactory implements Factory<GermanyBoundsProvider> {
  private final Provider<GermanyBounds> provider;

  public NotificationFactory(Provider<GermanyBounds> provider) {
    this.provider = provider;
  }

  @Override
  public GermanyBoundsProvider get() {
    // Each call makes a new GermanyBoundsProvider around whatever bounds object the provider
    // returns at that moment.
    return newInstance(provider.get());
  }

  public static NotificationFactory create(Provider<GermanyBounds> provider) {
    return new NotificationFactory(provider);
  }

  public static GermanyBoundsProvider newInstance(GermanyBounds boundsProvider) {
    return new GermanyBoundsProvider(boundsProvider);
  }
}
