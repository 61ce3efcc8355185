/*
 * Member injector for BarcodeManagerMobileVision whose injectMembers leaves the instance
 * untouched; the activity field gets a value only when a caller invokes the static injectActivity.
 */
package app.di.barcode;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BarcodeManagerMembersInjector implements MembersInjector<BarcodeManagerMobileVision> {
  @Override
  public void injectMembers(BarcodeManagerMobileVision instance) {
    // Fields are set through the static inject method.
  }

  /**
   * Assigns the activity directly with no null check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.barcode.business.BarcodeManagerMobileVision.mActivity")
  public static void injectActivity(BarcodeManagerMobileVision instance, AppCompatActivity activity) {
    instance.mActivity = activity;
  }
}
