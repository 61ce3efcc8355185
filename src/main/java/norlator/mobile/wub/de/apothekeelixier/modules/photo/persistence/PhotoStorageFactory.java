/*
 * Dagger factory that builds PhotoStorage. It calls the empty constructor, then sets the activity
 * and device type fields through PhotoStorageMembersInjector's static setters, using values pulled
 * from the two providers.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoStorageFactory implements Factory<PhotoStorage> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  public PhotoStorageFactory(Provider<AppCompatActivity> activityProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.activityProvider = activityProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public PhotoStorage get() {
    // The fields are set only after construction, so the PhotoStorage constructor cannot use them.
    PhotoStorage instance = newInstance();
    PhotoStorageMembersInjector.injectActivity(instance, activityProvider.get());
    PhotoStorageMembersInjector.injectDeviceType(instance, deviceTypeProvider.get());
    // get() keeps no cache: each call builds a new instance and queries both providers again.
    return instance;
  }

  // create only wraps the providers; nothing is resolved until get() is called.
  public static PhotoStorageFactory create(Provider<AppCompatActivity> activityProvider,
      Provider<DeviceType> deviceTypeProvider) {
    return new PhotoStorageFactory(activityProvider, deviceTypeProvider);
  }

  public static PhotoStorage newInstance() {
    return new PhotoStorage();
  }
}
