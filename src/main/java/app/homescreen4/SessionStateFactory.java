/*
 * Assembles ButtonWidgetRules from six collaborators: a PharmacyNavigator, a DeviceType, a
 * CoverImageUrlSingle, an IssueDescriptorStream, a WidgetImageResolver and a PreviewLoader. The
 * constructor and create() just capture one provider per collaborator. get() pulls each value and
 * hands them to newInstance(), which calls the ButtonWidgetRules constructor in the same order.
 * Its output is one of the two inputs SessionHolderFactory needs for a WidgetRulesDispatcher.
 */
package app.homescreen4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.navigation3.PharmacyNavigator;
import app.homescreen.WidgetImageResolver;
import app.streams.CoverImageUrlSingle;
import app.streams.IssueDescriptorStream;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader;
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionStateFactory implements Factory<ButtonWidgetRules> {
  /**
   * Supplies the PharmacyNavigator. Fields here are matched to constructor arguments by position,
   * not by what their names suggest.
   */
  private final Provider<PharmacyNavigator> sessionStoreProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<CoverImageUrlSingle> clientCacheProvider;

  private final Provider<IssueDescriptorStream> tokenProviderProvider;

  /**
   * Yields the WidgetImageResolver, which is passed fifth through the parameter named clock.
   */
  private final Provider<WidgetImageResolver> clockProvider;

  private final Provider<PreviewLoader> settingsProvider;

  public SessionStateFactory(
      Provider<PharmacyNavigator> sessionStoreProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<CoverImageUrlSingle> clientCacheProvider,
      Provider<IssueDescriptorStream> tokenProviderProvider,
      Provider<WidgetImageResolver> clockProvider,
      Provider<PreviewLoader> settingsProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.clientCacheProvider = clientCacheProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionStateFactory create(
      Provider<PharmacyNavigator> sessionStoreProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<CoverImageUrlSingle> clientCacheProvider,
      Provider<IssueDescriptorStream> tokenProviderProvider,
      Provider<WidgetImageResolver> clockProvider,
      Provider<PreviewLoader> settingsProvider) {
    return new SessionStateFactory(
        sessionStoreProvider,
        deviceTypeProvider,
        clientCacheProvider,
        tokenProviderProvider,
        clockProvider,
        settingsProvider);
  }

  /**
   * Arguments map to the ButtonWidgetRules constructor purely by position. When editing, match
   * them by type, because the parameter names do not describe the types they carry.
   */
  public static ButtonWidgetRules newInstance(
      PharmacyNavigator sessionStore,
      DeviceType deviceType,
      CoverImageUrlSingle clientCache,
      IssueDescriptorStream tokenProvider,
      WidgetImageResolver clock,
      PreviewLoader settings) {
    return new ButtonWidgetRules(
        sessionStore, deviceType, clientCache, tokenProvider, clock, settings);
  }

  @Override
  public ButtonWidgetRules get() {
    // Providers are invoked left to right in declaration order. A failure in any one of them ends
    // the call before ButtonWidgetRules is constructed.
    return newInstance(
        sessionStoreProvider.get(),
        deviceTypeProvider.get(),
        clientCacheProvider.get(),
        tokenProviderProvider.get(),
        clockProvider.get(),
        settingsProvider.get());
  }
}
