/*
 * Binds PhotoManagerImpl as the PhotoManager interface, one per activity component.
 */
package app.di

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManagerImpl

@Module
class PhotoModule {

    @Provides
    @ActivityScope
    fun providePhotoManager(photoManager: PhotoManagerImpl): PhotoManager = photoManager
}
