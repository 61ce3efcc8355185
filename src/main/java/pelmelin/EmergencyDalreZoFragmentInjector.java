/*
 * Fills three fields of an EmergencyDalreZoFragment: a TrackedOpenPharmacyNavigation, an
 * IntentActions object and a DeviceType. The constructor keeps one provider per field.
 * injectMembers draws a value from each in turn and writes it through the matching static setter,
 * which callers may also use alone.
 */
package pelmelin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import app.torvania.support.IntentActions;
import app.navigation3.TrackedOpenPharmacyNavigation;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyDalreZoFragmentInjector implements MembersInjector<EmergencyDalreZoFragment> {
  /**
   * Held as providers so values are fetched only when a fragment is injected, not when this
   * injector is built.
   */
  private final Provider<TrackedOpenPharmacyNavigation> trackedOpenPharmacyNavigationProvider;

  private final Provider<IntentActions> intentActionsProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public EmergencyDalreZoFragmentInjector(
      Provider<TrackedOpenPharmacyNavigation> trackedOpenPharmacyNavigationProvider,
      Provider<IntentActions> intentActionsProvider, Provider<DeviceType> deviceTypeProvider) {
    this.trackedOpenPharmacyNavigationProvider = trackedOpenPharmacyNavigationProvider;
    this.intentActionsProvider = intentActionsProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public void injectMembers(EmergencyDalreZoFragment instance) {
    // The order is fixed: navigation, then intent actions, then device type. A provider that
    // throws leaves the fields after it unset for this call.
    injectTrackedOpenPharmacyNavigation(instance, trackedOpenPharmacyNavigationProvider.get());
    injectIntentActions(instance, intentActionsProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyDalreZoFragment.trackedOpenPharmacyNavigation")
  public static void injectTrackedOpenPharmacyNavigation(EmergencyDalreZoFragment instance,
      TrackedOpenPharmacyNavigation trackedOpenPharmacyNavigation) {
    instance.trackedOpenPharmacyNavigation = trackedOpenPharmacyNavigation;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyDalreZoFragment.intentActions")
  public static void injectIntentActions(EmergencyDalreZoFragment instance,
      IntentActions intentActions) {
    instance.intentActions = intentActions;
  }

  /**
   * Stores the device type exactly as the provider supplied it, with no null check.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyDalreZoFragment.deviceType")
  public static void injectDeviceType(EmergencyDalreZoFragment instance,
      DeviceType deviceType) {
    instance.deviceType = deviceType;
  }
}
