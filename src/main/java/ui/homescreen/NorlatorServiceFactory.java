/*
 * Supplies HomeScreenWidgetRenderer instances from six providers: a pharmacy navigator, a device
 * type detector, a widget image resolver, the Norlator issue sync, the cover image URL single and
 * a preview loader. get fetches one value from each provider and passes them to newInstance, which
 * calls the renderer constructor in that order. create wraps the providers in a new factory. The
 * class carries activity scope metadata, yet get builds a new renderer on every call.
 */
package ui.homescreen;

import app.homescreen.WidgetImageResolver;

import app.torvania.support.DeviceTypeDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader;

import app.streams.CoverImageUrlSingle;
import app.streams.NorlatorIssueSync;

import javax.inject.Provider;

import app.navigation3.PharmacyNavigator;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NorlatorServiceFactory implements Factory<HomeScreenWidgetRenderer> {
  /**
   * Fields map to renderer arguments by position only. apiProvider gives the PharmacyNavigator,
   * sessionProvider the DeviceTypeDetector, tokenProvider the WidgetImageResolver, configProvider
   * the NorlatorIssueSync, clockProvider the CoverImageUrlSingle and settingsProvider the
   * PreviewLoader.
   */
  private final Provider<PharmacyNavigator> apiProvider;

  private final Provider<DeviceTypeDetector> sessionProvider;

  private final Provider<WidgetImageResolver> tokenProvider;

  private final Provider<NorlatorIssueSync> configProvider;

  private final Provider<CoverImageUrlSingle> clockProvider;

  private final Provider<PreviewLoader> settingsProvider;

  public NorlatorServiceFactory(Provider<PharmacyNavigator> apiProvider,
      Provider<DeviceTypeDetector> sessionProvider, Provider<WidgetImageResolver> tokenProvider,
      Provider<NorlatorIssueSync> configProvider, Provider<CoverImageUrlSingle> clockProvider,
      Provider<PreviewLoader> settingsProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HomeScreenWidgetRenderer get() {
    // A provider that throws ends the call before the renderer is constructed.
    return newInstance(apiProvider.get(), sessionProvider.get(), tokenProvider.get(), configProvider.get(), clockProvider.get(), settingsProvider.get());
  }

  public static NorlatorServiceFactory create(Provider<PharmacyNavigator> apiProvider,
      Provider<DeviceTypeDetector> sessionProvider, Provider<WidgetImageResolver> tokenProvider,
      Provider<NorlatorIssueSync> configProvider, Provider<CoverImageUrlSingle> clockProvider,
      Provider<PreviewLoader> settingsProvider) {
    return new NorlatorServiceFactory(apiProvider, sessionProvider, tokenProvider, configProvider, clockProvider, settingsProvider);
  }

  public static HomeScreenWidgetRenderer newInstance(PharmacyNavigator api,
      DeviceTypeDetector session, WidgetImageResolver token, NorlatorIssueSync config,
      CoverImageUrlSingle clock, PreviewLoader settings) {
    return new HomeScreenWidgetRenderer(api, session, token, config, clock, settings);
  }
}
