/*
 * Sets an item's free text and persists it through the drug manager, reporting only completion or
 * failure.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class UpdateItemFreeTextUseCase @Inject constructor(private val drugManager: DrugManager) {

  fun updateFreeText(item: Item, newFreeText: String): Completable =
      drugManager
          .updateItem(item.apply {
            // apply changes the caller's item when the method is called, before any subscription,
            // so the new text stays even if the update fails.
            freetext = newFreeText
          })
          .ignoreElement()

}
