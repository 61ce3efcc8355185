/*
 * Sets a new photo and free text on an item and saves it through the drug manager. The returned
 * Completable drops the updated item and reports only completion or failure.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import io.reactivex.Completable
import javax.inject.Inject

class UpdateItemPhotoAndTextUseCase @Inject constructor(
    private val drugManager: DrugManager
) {

    fun updateItemPhotoAndText(
        item: Item,
        newPhoto: Photo,
        newFreeText: String
    ): Completable = drugManager
        .updateItem(
            item
                .apply {
                    // Both fields are set on the caller's own item when the method is called,
                    // before the update is subscribed.
                    photo = newPhoto
                    freetext = newFreeText
                })
        .ignoreElement()

}
