/*
 * Dagger-generated injector that fills PhotoManagerImpl's package-visible activity and
 * photoStorage fields. injectMembers resolves both providers and passes the values to the static
 * setters. The factory also calls those setters directly, so both paths write the fields the same
 * way.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.photo.business;

import androidx.appcompat.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.persistence.PhotoStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PhotoManagerImplMembersInjector implements MembersInjector<PhotoManagerImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public PhotoManagerImplMembersInjector(Provider<AppCompatActivity> activityProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    this.activityProvider = activityProvider;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public void injectMembers(PhotoManagerImpl instance) {
    // The activity is set before the storage, in the same order the factory uses. Neither setter
    // checks for null.
    injectActivity(instance, activityProvider.get());
    injectPhotoStorage(instance, photoStorageProvider.get());
  }

  /**
   * The annotation records which field this setter writes.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManagerImpl.activity")
  public static void injectActivity(PhotoManagerImpl instance, AppCompatActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManagerImpl.photoStorage")
  public static void injectPhotoStorage(PhotoManagerImpl instance, PhotoStorage photoStorage) {
    instance.photoStorage = photoStorage;
  }
}
