package pelmelin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyPharmacyFragmentInjector implements MembersInjector<EmergencyPharmacyFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyFragment.viewModelFactory")
  public static void injectViewModelFactory(EmergencyPharmacyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyFragment.deviceType")
  public static void injectDeviceType(EmergencyPharmacyFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }
}
