/*
 * Static setters, one for each injected field of a DrugsFragment, covering its services,
 * preferences, device type, pager tab selector and tracking listener. They share no state and
 * don't depend on each other, so they may run in any order. Each one overwrites its field, so a
 * second call replaces the earlier value.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import app.torvania.support.AppPreferences;
import app.pager.PageTrackingListener;
import app.streams.GetCurrentPharmacyUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.commons.OptionSelector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrugsFragment_MembersInjector implements MembersInjector<DrugsFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.getCurrentPharmacyUseCase")
  public static void injectGetCurrentPharmacyUseCase(DrugsFragment instance,
      GetCurrentPharmacyUseCase getCurrentPharmacyUseCase) {
    // Nothing here checks for null, so a null argument leaves the field null.
    instance.getCurrentPharmacyUseCase = getCurrentPharmacyUseCase;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.appPreferences")
  public static void injectAppPreferences(DrugsFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.deviceType")
  public static void injectDeviceType(DrugsFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.viewPagerPosition")
  public static void injectViewPagerPosition(DrugsFragment instance,
      OptionSelector<DrugsFragment.DrugsTab> viewPagerPosition) {
    // The selector is typed by DrugsFragment.DrugsTab, so it must be the OptionSelector bound for
    // that tab type.
    instance.viewPagerPosition = viewPagerPosition;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.pagerTrackingListener")
  public static void injectPagerTrackingListener(DrugsFragment instance,
      PageTrackingListener pagerTrackingListener) {
    instance.pagerTrackingListener = pagerTrackingListener;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.drugManager")
  public static void injectDrugManager(DrugsFragment instance, DrugManager drugManager) {
    instance.drugManager = drugManager;
  }
}
