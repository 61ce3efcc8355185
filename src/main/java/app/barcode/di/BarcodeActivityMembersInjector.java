/*
 * Sets the cameraUtil field of a BarcodeActivity that already exists: injectMembers makes a new
 * CameraPreviewSizeFinder and the static injectCameraUtil assigns it.
 */
package app.barcode.di;

import app.torvania.support.CameraPreviewSizeFinder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity;

@QualifierMetadata
@DaggerGenerated
public final class BarcodeActivityMembersInjector implements MembersInjector<BarcodeActivity> {
  @Override
  public void injectMembers(BarcodeActivity instance) {
    // Each call builds a new finder, so injecting the same activity twice replaces the first
    // finder with a second one.
    injectCameraUtil(instance, new CameraPreviewSizeFinder());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.barcode.BarcodeActivity.cameraUtil")
  public static void injectCameraUtil(BarcodeActivity instance, CameraPreviewSizeFinder cameraUtil) {
    // This is a direct field write from another package, so the field has to stay public for this
    // line to compile.
    instance.cameraUtil = cameraUtil;
  }
}
