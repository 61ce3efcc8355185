/*
 * Produces an item's display title by type: the drug name for drugs, the note title for photo and
 * free-text items with a localized default when that title is null, and an empty string otherwise.
 */
package app.title

import android.content.Context

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent

import javax.inject.Inject

class ItemTitleResolver @Inject constructor(
  @ForApplication private val context: Context
) {

  fun itemTitle(item: Item): String = when (item.itemType) {
    Item.ItemType.DRUG -> item.drug?.name.orEmpty()
    Item.ItemType.PHOTO -> item.toNoteContent().title ?: item.defaultPhotoTitle()
    Item.ItemType.FREETEXT -> item.toNoteContent().title ?: context.getString(R.string.free_text_item_title)
    else -> ""
  }

  /**
   * Only PACKAGE photos get the package default; every other photo type, and a missing photo,
   * falls back to the prescription default.
   */
  private fun Item.defaultPhotoTitle(): String = when (photo?.photoType) {
    Photo.PhotoType.PACKAGE -> context.getString(R.string.photo_package_default)
    else -> context.getString(R.string.photo_prescription_default)
  }
}
