/*
 * Fills eight fields of an ArActivity instance from providers. The constructor stores one provider
 * per field, and injectMembers() asks each provider for a value and passes it to the matching
 * static inject method, which only assigns the field. The static methods can also be called on
 * their own to set a single field. They perform plain assignments with no checks, so the order of
 * injection makes no difference to this code.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import app.torvania.support.CameraPreviewSizeFinder;
import app.torvania.support.NetworkUtils;
import app.torvania.support.PznUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity;

import app.ar.ArMarkerMatcher;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ArActivityMembersInjector implements MembersInjector<ArActivity> {
  /**
   * Feeds the galleLinErrorScreen field. The value it supplies is a FeedbackDialogHelper.
   */
  private final Provider<FeedbackDialogHelper> galleLinErrorScreenProvider;

  private final Provider<MedicationPlanScreen> medicationPlanScreenProvider;

  /**
   * Supplies the ViewModelProvider.Factory that is stored in the activity's modelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  private final Provider<BarcodeDetectionListener> barcodeListenerProvider;

  private final Provider<ArMarkerMatcher> detectorProvider;

  private final Provider<CameraPreviewSizeFinder> cameraUtilProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PznUtil> pznUtilProvider;

  /**
   * Providers are only stored here and none is resolved until injectMembers() runs. All eight
   * provider types are distinct, so passing arguments in the wrong order fails to compile.
   */
  public ArActivityMembersInjector(
      Provider<FeedbackDialogHelper> galleLinErrorScreenProvider,
      Provider<MedicationPlanScreen> medicationPlanScreenProvider,
      Provider<ViewModelProvider.Factory> modelFactoryProvider,
      Provider<BarcodeDetectionListener> barcodeListenerProvider,
      Provider<ArMarkerMatcher> detectorProvider,
      Provider<CameraPreviewSizeFinder> cameraUtilProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PznUtil> pznUtilProvider) {
    this.galleLinErrorScreenProvider = galleLinErrorScreenProvider;
    this.medicationPlanScreenProvider = medicationPlanScreenProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.barcodeListenerProvider = barcodeListenerProvider;
    this.detectorProvider = detectorProvider;
    this.cameraUtilProvider = cameraUtilProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.pznUtilProvider = pznUtilProvider;
  }

  @Override
  public void injectMembers(ArActivity instance) {
    // Every injection pulls a value from each provider again. Injecting two activities gives each
    // one whatever its provider returns, whether new or shared.
    injectGalleLinErrorScreen(instance, galleLinErrorScreenProvider.get());
    injectMedicationPlanScreen(instance, medicationPlanScreenProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
    injectBarcodeListener(instance, barcodeListenerProvider.get());
    injectDetector(instance, detectorProvider.get());
    injectCameraUtil(instance, cameraUtilProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPznUtil(instance, pznUtilProvider.get());
  }

  /**
   * The field is written directly from another package, so it must be public in ArActivity. The
   * annotation records which field this method sets.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.galleLinErrorScreen")
  public static void injectGalleLinErrorScreen(ArActivity instance,
      FeedbackDialogHelper galleLinErrorScreen) {
    instance.galleLinErrorScreen = galleLinErrorScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.medicationPlanScreen")
  public static void injectMedicationPlanScreen(ArActivity instance,
      MedicationPlanScreen medicationPlanScreen) {
    instance.medicationPlanScreen = medicationPlanScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.modelFactory")
  public static void injectModelFactory(ArActivity instance, ViewModelProvider.Factory modelFactory) {
    // The value is stored as given. If the provider returns null, the field simply ends up null.
    instance.modelFactory = modelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.barcodeListener")
  public static void injectBarcodeListener(ArActivity instance,
      BarcodeDetectionListener barcodeListener) {
    instance.barcodeListener = barcodeListener;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.detector")
  public static void injectDetector(ArActivity instance, ArMarkerMatcher detector) {
    // Stores the ArMarkerMatcher in the detector field, overwriting any earlier value.
    instance.detector = detector;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.cameraUtil")
  public static void injectCameraUtil(ArActivity instance, CameraPreviewSizeFinder cameraUtil) {
    instance.cameraUtil = cameraUtil;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.networkUtils")
  public static void injectNetworkUtils(ArActivity instance, NetworkUtils networkUtils) {
    // Like the other inject methods, this can be called after injectMembers() to replace a single
    // dependency.
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity.pznUtil")
  public static void injectPznUtil(ArActivity instance, PznUtil pznUtil) {
    instance.pznUtil = pznUtil;
  }
}
