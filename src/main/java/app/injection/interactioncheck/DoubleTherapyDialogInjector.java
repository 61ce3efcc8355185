/*
 * Assigns an AppPreferences object to the mAppPreferences field of a DoubleTherapyDialog through
 * one static helper.
 */
package app.injection.interactioncheck;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DoubleTherapyDialogInjector implements MembersInjector<DoubleTherapyDialog> {
  /**
   * The helper writes the dialog's field directly, so that field must be reachable from this
   * package; a null argument is stored as given.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck.DoubleTherapyDialogFragment.mAppPreferences")
  public static void injectAppPreferences(DoubleTherapyDialog instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
