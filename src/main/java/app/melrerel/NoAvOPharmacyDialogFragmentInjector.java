/*
 * Writes a NoSubscriptionPresenter into the pharmacySearchSreen field of a
 * NoAvOPharmacyDialogFragment through a single static setter.
 */
package app.melrerel;

import app.pharmacysearch.NoSubscriptionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NoAvOPharmacyDialogFragmentInjector implements MembersInjector<NoAvOPharmacyDialogFragment> {
  /**
   * Plain assignment: null is stored as null, and a later call replaces the earlier presenter.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.NoAvOPharmacyDialogFragment.pharmacySearchSreen")
  public static void injectPharmacySearchSreen(NoAvOPharmacyDialogFragment instance,
      NoSubscriptionPresenter pharmacySearchSreen) {
    instance.pharmacySearchSreen = pharmacySearchSreen;
  }
}
