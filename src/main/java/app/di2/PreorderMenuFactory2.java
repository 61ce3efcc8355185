/*
 * Supplies a PreorderMenu from the static PreorderFragmentModule.providePreorderMenu, which
 * receives the injected PreorderFragment and DeviceType.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu;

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
public final class PreorderMenuFactory2 implements Factory<PreorderMenu> {
  // Supplies the fragment. No module instance is stored, because the provider method is static.
  private final Provider<PreorderFragment> preorderFragmentProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public PreorderMenuFactory2(Provider<PreorderFragment> preorderFragmentProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.preorderFragmentProvider = preorderFragmentProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public PreorderMenu get() {
    // The fragment and then the DeviceType are resolved, in that order, on every call, with no
    // caching.
    return provideInstance(preorderFragmentProvider.get(), deviceTypeProvider.get());
  }

  public static PreorderMenu provideInstance(PreorderFragment preorderFragment,
      DeviceType deviceType) {
    // A null menu throws NullPointerException.
    return Preconditions.checkNotNull(PreorderFragmentModule.providePreorderMenu(preorderFragment, deviceType));
  }
}
