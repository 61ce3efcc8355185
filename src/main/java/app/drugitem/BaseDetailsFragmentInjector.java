/*
 * Sets the deviceType field of a BaseDetailsFragment through a static helper that takes an already
 * resolved DeviceType.
 */
package app.drugitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@QualifierMetadata
@DaggerGenerated
public final class BaseDetailsFragmentInjector implements MembersInjector<BaseDetailsFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.BaseDetailsFragment.deviceType")
  public static void injectDeviceType(BaseDetailsFragment instance, DeviceType deviceType) {
    // Writes straight into the field with no null check, so whatever value is passed, null
    // included, is stored.
    instance.deviceType = deviceType;
  }
}
