/*
 * Builds CartListStream objects from a PreorderManager and a DeviceType, both supplied by
 * providers.
 */
package app.streams;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.business.PreorderManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderDeviceFactory implements Factory<CartListStream> {
  private final Provider<PreorderManager> preorderManagerProvider;

  /**
   * Although named as an int, this field provides a DeviceType value, which is passed as the
   * second constructor argument.
   */
  private final Provider<DeviceType> deviceIntProvider;

  public PreorderDeviceFactory(Provider<PreorderManager> preorderManagerProvider,
      Provider<DeviceType> deviceIntProvider) {
    this.preorderManagerProvider = preorderManagerProvider;
    this.deviceIntProvider = deviceIntProvider;
  }

  /**
   * The PreorderManager is fetched before the DeviceType, and each call returns a new
   * CartListStream.
   */
  @Override
  public CartListStream get() {
    return newInstance(preorderManagerProvider.get(), deviceIntProvider.get());
  }

  public static PreorderDeviceFactory create(Provider<PreorderManager> preorderManagerProvider,
      Provider<DeviceType> deviceIntProvider) {
    return new PreorderDeviceFactory(preorderManagerProvider, deviceIntProvider);
  }

  /**
   * The argument order follows the CartListStream constructor; both values are passed through
   * unchanged.
   */
  public static CartListStream newInstance(PreorderManager preorderManager,
      DeviceType deviceInt) {
    return new CartListStream(preorderManager, deviceInt);
  }
}
