/*
 * Dagger-generated factory for PhotoManagerImpl. Because that class uses field injection, get
 * first builds an empty instance with newInstance. It then sets the activity and the photo storage
 * through the members injector's static setters, pulling each from its provider on every call.
 * create only wraps the two providers.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class PhotoManagerImplFactory implements Factory<PhotoManagerImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public PhotoManagerImplFactory(Provider<AppCompatActivity> activityProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    this.activityProvider = activityProvider;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public PhotoManagerImpl get() {
    // The instance exists before its fields are set, so the constructor cannot use the activity or
    // the storage.
    PhotoManagerImpl instance = newInstance();
    PhotoManagerImplMembersInjector.injectActivity(instance, activityProvider.get());
    PhotoManagerImplMembersInjector.injectPhotoStorage(instance, photoStorageProvider.get());
    return instance;
  }

  public static PhotoManagerImplFactory create(Provider<AppCompatActivity> activityProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new PhotoManagerImplFactory(activityProvider, photoStorageProvider);
  }

  public static PhotoManagerImpl newInstance() {
    return new PhotoManagerImpl();
  }
}
