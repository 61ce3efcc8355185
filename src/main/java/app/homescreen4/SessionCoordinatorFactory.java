/*
 * Supplies NewsOffersWidgetBinder instances wired to a PharmacyNavigator, a NewsTeaserStream and
 * an OffersStream. The constructor and create() only store the three providers, and the
 * dependencies are fetched later in get(). get() passes them through the static newInstance() to
 * the binder's constructor, and nothing is kept between calls.
 */
package app.homescreen4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.navigation3.PharmacyNavigator;
import app.pharmacy.streams.NewsTeaserStream;
import app.pharmacy.streams.OffersStream;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionCoordinatorFactory implements Factory<NewsOffersWidgetBinder> {
  /**
   * Supplies the PharmacyNavigator, which becomes the binder's first constructor argument. Fields
   * match arguments by position, not by name.
   */
  private final Provider<PharmacyNavigator> configProvider;

  private final Provider<NewsTeaserStream> sessionBuilderProvider;

  private final Provider<OffersStream> sessionCacheProvider;

  public SessionCoordinatorFactory(
      Provider<PharmacyNavigator> configProvider,
      Provider<NewsTeaserStream> sessionBuilderProvider,
      Provider<OffersStream> sessionCacheProvider) {
    this.configProvider = configProvider;
    this.sessionBuilderProvider = sessionBuilderProvider;
    this.sessionCacheProvider = sessionCacheProvider;
  }

  public static SessionCoordinatorFactory create(
      Provider<PharmacyNavigator> configProvider,
      Provider<NewsTeaserStream> sessionBuilderProvider,
      Provider<OffersStream> sessionCacheProvider) {
    return new SessionCoordinatorFactory(configProvider, sessionBuilderProvider, sessionCacheProvider);
  }

  public static NewsOffersWidgetBinder newInstance(
      PharmacyNavigator config,
      NewsTeaserStream sessionBuilder,
      OffersStream sessionCache) {
    return new NewsOffersWidgetBinder(config, sessionBuilder, sessionCache);
  }

  @Override
  public NewsOffersWidgetBinder get() {
    // Java evaluates arguments left to right, so the providers are queried in the order navigator,
    // teaser stream, offers stream. An exception from any of them stops the call before the binder
    // is constructed.
    return newInstance(
        configProvider.get(), sessionBuilderProvider.get(), sessionCacheProvider.get());
  }
}
