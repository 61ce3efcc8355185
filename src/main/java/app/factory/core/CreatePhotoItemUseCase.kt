/*
 * Builds a photo Item once its inputs pass ValidatePhotoItemValuesUseCase. The builder only runs
 * after the validation Completable completes, so a validation error ends the Single without
 * creating a Photo or an Item.
 */
package app.factory.core

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CreatePhotoItemUseCase @Inject constructor(private val validatePhotoItemValuesUseCase: ValidatePhotoItemValuesUseCase) {
    fun execute(photoFile: String?, title: String?, forWho: String?, comment: String?, photoType: Photo.PhotoType?): Single<Item> {
        return validatePhotoItemValuesUseCase
            .execute(photoFile, title, photoType)
            .andThen(Single.fromCallable { buildPhotoItem(photoFile, photoType!!, title, forWho, comment) })
    }

    private fun buildPhotoItem(
        photoFile: String?,
        photoType: Photo.PhotoType,
        title: String?,
        forWho: String?,
        comment: String?
    ) = Date()
        .let { date -> SimpleDateFormat("d.M.yyyy", Locale.GERMAN).format(date) }
        .let { creationDate -> Photo(null, photoFile, photoType, creationDate) }
        .let { photo -> Item(null, NoteContent(title, forWho, comment).toTabSeparatedString(), null, Item.ItemType.PHOTO, null, null, null, photo) }
}
