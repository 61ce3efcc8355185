/*
 * Checks photo inputs lazily inside a Completable. The checks run in order (file exists, title
 * valid, type present), and the first one that fails throws its own PhotoValidationException
 * subclass, which subscribers receive as onError.
 */
package app.factory.core

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.photo.business.PhotoManager
import io.reactivex.Completable
import javax.inject.Inject

class ValidatePhotoItemValuesUseCase @Inject constructor(
    private val verifyPhotoTitleFieldUseCase: VerifyPhotoTitleFieldUseCase,
    private val photoManager: PhotoManager
) {
    fun execute(photoFile: String?, title: String?, photoType: Photo.PhotoType?): Completable {
        return Completable.fromCallable { validate(photoFile, title, photoType) }
    }

    private fun validate(photoFile: String?, title: String?, photoType: Photo.PhotoType?) {
        // Only the first failure is reported. For example, a missing file together with a blank
        // title yields PhotoNotFoundException alone.
        when {
            photoManager.isExist(photoFile).not() -> throw PhotoNotFoundException()
            verifyPhotoTitleFieldUseCase.isValid(title).not() -> throw BlankTitleException()
            photoType == null -> throw MissingPhotoTypeException()
        }
    }

    /**
     * Declared open so that callers can catch all three failures through this one base type.
     */
    open class PhotoValidationException : Exception()
    class PhotoNotFoundException : PhotoValidationException()
    class BlankTitleException : PhotoValidationException()
    class MissingPhotoTypeException : PhotoValidationException()
}
