/*
 * Sets PhotoStorage's two injected fields on an existing instance. injectMembers pulls the values
 * from its providers, and the static setters are also called directly by PhotoStorageFactory after
 * it constructs an instance.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoStorageMembersInjector implements MembersInjector<PhotoStorage> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public PhotoStorageMembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.activityProvider = activityProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public void injectMembers(PhotoStorage instance) {
    // The two fields do not depend on each other, so this order, which is the reverse of the
    // factory's, has no effect.
    injectDeviceType(instance, deviceTypeProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  // The annotation records which field this setter fills.
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage.deviceType")
  public static void injectDeviceType(PhotoStorage instance, DeviceType deviceType) {
    // This direct assignment needs same-package access, which is why PhotoStorage's injected
    // fields are not private.
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage.activity")
  public static void injectActivity(PhotoStorage instance, AppCompatActivity activity) {
    // Whatever activity is passed here later provides the content resolver used by
    // saveFromContent.
    instance.activity = activity;
  }
}
