/*
 * Supplies a NoSubscriptionDialogFragment with its two dependencies through static setters. One is
 * the NoSubscriptionPresenter kept in pharmacySearchSreen, and the other is the
 * ResolvablePhoneIntentMaybe kept in getPhoneIntentUseCase. Each setter writes one field directly
 * and ignores the other, so they can be called in either order.
 */
package app.melrerel;

import app.injection.ResolvablePhoneIntentMaybe;

import app.pharmacysearch.NoSubscriptionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NoSubscriptionDialogFragmentInjector implements MembersInjector<NoSubscriptionDialogFragment> {
  /**
   * No check is made: null stays null, and repeated calls overwrite the field.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.NoSubscriptionDialogFragment.pharmacySearchSreen")
  public static void injectPharmacySearchSreen(NoSubscriptionDialogFragment instance,
      NoSubscriptionPresenter pharmacySearchSreen) {
    instance.pharmacySearchSreen = pharmacySearchSreen;
  }

  /**
   * Only stores the use case. Resolving any phone intent happens later, inside the fragment.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.NoSubscriptionDialogFragment.getPhoneIntentUseCase")
  public static void injectGetPhoneIntentUseCase(NoSubscriptionDialogFragment instance,
      ResolvablePhoneIntentMaybe getPhoneIntentUseCase) {
    instance.getPhoneIntentUseCase = getPhoneIntentUseCase;
  }
}
