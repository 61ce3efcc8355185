/*
 * Fills the deviceType and ratingUseCase fields of an ItemListDetailsRootFragment from two
 * Providers held since construction. injectMembers asks each Provider for a value at call time and
 * passes it to the matching static setter, device type first and then the rating selector. The
 * static setters can also be called on their own, without an injector instance.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import app.device.RatingVariantSelector;

@DaggerGenerated
@QualifierMetadata
public final class ItemListDetailsRootFragment_MembersInjector implements MembersInjector<ItemListDetailsRootFragment> {
  /**
   * Queried once per injectMembers call. Whether fragments share one DeviceType depends on this
   * Provider's scope.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<RatingVariantSelector> ratingUseCaseProvider;

  public ItemListDetailsRootFragment_MembersInjector(Provider<DeviceType> deviceTypeProvider,
      Provider<RatingVariantSelector> ratingUseCaseProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor. Nothing is cached, so each call returns a
   * new injector.
   */
  public static MembersInjector<ItemListDetailsRootFragment> create(
      Provider<DeviceType> deviceTypeProvider,
      Provider<RatingVariantSelector> ratingUseCaseProvider) {
    return new ItemListDetailsRootFragment_MembersInjector(deviceTypeProvider, ratingUseCaseProvider);
  }

  /**
   * If a Provider throws, the fields set before it stay written and the later ones stay unset.
   */
  @Override
  public void injectMembers(ItemListDetailsRootFragment instance) {
    injectDeviceType(instance, deviceTypeProvider.get());
    injectRatingUseCase(instance, ratingUseCaseProvider.get());
  }

  /**
   * Direct field write with no null check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.ItemListDetailsRootFragment.deviceType")
  public static void injectDeviceType(ItemListDetailsRootFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  /**
   * Stores the RatingVariantSelector in the field named ratingUseCase.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.ItemListDetailsRootFragment.ratingUseCase")
  public static void injectRatingUseCase(ItemListDetailsRootFragment instance,
      RatingVariantSelector ratingUseCase) {
    instance.ratingUseCase = ratingUseCase;
  }
}
