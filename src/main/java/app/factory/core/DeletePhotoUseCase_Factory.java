/*
 * Supplies DeletePhotoUseCase instances to Dagger, each built around a PhotoManager obtained from
 * the stored provider when get() runs. create() wraps a provider in a new factory, and
 * newInstance() lets callers skip the provider and pass a PhotoManager directly.
 */
package app.factory.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletePhotoUseCase_Factory implements Factory<DeletePhotoUseCase> {
  private final Provider<PhotoManager> photoManagerProvider;

  public DeletePhotoUseCase_Factory(Provider<PhotoManager> photoManagerProvider) {
    this.photoManagerProvider = photoManagerProvider;
  }

  @Override
  public DeletePhotoUseCase get() {
    // Whether use cases share one PhotoManager depends only on what the provider returns; this
    // factory keeps no instance.
    return newInstance(photoManagerProvider.get());
  }

  public static DeletePhotoUseCase_Factory create(Provider<PhotoManager> photoManagerProvider) {
    return new DeletePhotoUseCase_Factory(photoManagerProvider);
  }

  public static DeletePhotoUseCase newInstance(PhotoManager photoManager) {
    return new DeletePhotoUseCase(photoManager);
  }
}
