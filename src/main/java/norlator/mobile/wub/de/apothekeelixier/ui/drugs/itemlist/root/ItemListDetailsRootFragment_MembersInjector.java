package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import app.device.RatingVariantSelector;

@DaggerGenerated
@QualifierMetadata
public final class ItemListDetailsRootFragment_MembersInjector implements MembersInjector<ItemListDetailsRootFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.ItemListDetailsRootFragment.deviceType")
  public static void injectDeviceType(ItemListDetailsRootFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root.ItemListDetailsRootFragment.ratingUseCase")
  public static void injectRatingUseCase(ItemListDetailsRootFragment instance,
      RatingVariantSelector ratingUseCase) {
    instance.ratingUseCase = ratingUseCase;
  }
}
