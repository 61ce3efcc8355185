/*
 * Wraps PhotoManager.deleteImage in a Completable, so nothing is deleted until subscription, and
 * an exception from deletion arrives as onError.
 */
package app.factory.core

import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager
import io.reactivex.Completable
import javax.inject.Inject

class DeletePhotoUseCase @Inject constructor(private val photoManager: PhotoManager) {
    fun execute(photoFile: String): Completable {
        return Completable.fromCallable { deleteFile(photoFile) }
    }

    private fun deleteFile(photoFile: String) {
        photoManager.deleteImage(photoFile)
    }
}
