/*
 * Provides a PreorderNavigation from the static PreorderFragmentModule.providePreorderNavigation,
 * which takes a DeviceType and a PreorderFragment. It yields the same type as
 * PreorderNavigationFactory, but from a different module method with different inputs.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation;

import javax.inject.Provider;

import preorder.PreorderFragment;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreorderNavigationForDeviceFactory implements Factory<PreorderNavigation> {
  // Supplies the DeviceType, which comes first in the module call.
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PreorderFragment> preorderFragmentProvider;

  public PreorderNavigationForDeviceFactory(Provider<DeviceType> deviceTypeProvider,
      Provider<PreorderFragment> preorderFragmentProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
    this.preorderFragmentProvider = preorderFragmentProvider;
  }

  @Override
  public PreorderNavigation get() {
    // The DeviceType is resolved before the fragment, matching the module's parameter order.
    return provideInstance(deviceTypeProvider.get(), preorderFragmentProvider.get());
  }

  public static PreorderNavigation provideInstance(DeviceType deviceType,
      PreorderFragment preorderFragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(PreorderFragmentModule.providePreorderNavigation(deviceType, preorderFragment));
  }
}
