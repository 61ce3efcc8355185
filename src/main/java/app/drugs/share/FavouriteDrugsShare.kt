/*
 * Builds an Android send intent carrying a plain-text summary of the user's favourite items.
 * shareIntent loads the item list once and flattens it into a stream of single items. Each item
 * becomes text (drug details or the note title, plus the note's forWho line when present). Those
 * texts are folded into one string and wrapped in an ACTION_SEND intent. When nothing produced
 * text, a localized "no favourites" string is sent instead.
 */
package app.drugs.share

import android.content.Context
import android.content.Intent
import de.wortundbildverlag.mobil.torvania.R
import app.drug.FavouriteItemsUseCase
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.DRUG
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.FREETEXT
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.PHOTO
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.packageInfo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import javax.inject.Inject

class FavouriteDrugsShare @Inject constructor(
        @ForActivity private val context: Context,
        private val loadFavouriteItemsUseCase: FavouriteItemsUseCase,
        private val pznFormatter: PznFormatter) {

    /**
     * Read lazily, so the resource is first resolved when a share text actually turns out empty.
     */
    private val noDrugText: String by lazy { context.getString(R.string.no_favorite_drugs) }

    fun shareIntent(): Single<Intent> = buildText().map { buildShareIntent(it) }

    // Joins the non-empty item texts, separated by a blank line
    private fun buildText(): Single<String> = loadFavouriteItemsUseCase.loadFavouriteItems()
            .flatMapObservable(ItemsToObservable.instance)
            .map { appendFreetext(it, formatItemText(it)) }
            .reduce("") { acc, text -> when {
                acc.isEmpty() -> text
                text.isEmpty() -> acc
                else -> acc + "\n\n" + text
            } }
            .map { if (it.isEmpty()) noDrugText else it }

    /**
     * Drug items without a drug object, and any other item type, yield "". The fold then skips
     * them, unless appendFreetext adds a forWho line, which gives "\n" plus that line.
     */
    private fun formatItemText(it: Item) = when (it.itemType) {
        DRUG -> it.drug?.let { formatDrug(it) } ?: ""
        // Photo and free-text items use the parsed note title. A null title makes !! throw, which
        // fails the returned Single.
        PHOTO, FREETEXT -> NoteContent.parse(it.freetext).title!!
        else -> ""
    }

    /**
     * The note's forWho goes on its own line below the text. A null or blank value leaves the text
     * unchanged.
     */
    private fun appendFreetext(item: Item, text: String) =
            NoteContent.parse(item.freetext).forWho
                    ?.takeIf { it.isNotBlank() }
                    ?.let { text + "\n" + it }
                    ?: text

    private fun buildShareIntent(text: String): Intent = Intent()
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)

    /**
     * A missing pzn reaches the formatter as "". The result puts the name on one line, then the
     * package info and the formatted PZN joined by " | ".
     */
    private fun formatDrug(drug: Drug) = String.format(itemFormat, drug.name,
            drug.packageInfo, pznFormatter.formatPzn(drug.pzn ?: ""))

    private val itemFormat = "%1\$s\n%2\$s | %3\$s"

    /**
     * Adapter for flatMapObservable that emits every item of the loaded list in order. One shared
     * instance is reused for every share.
     */
    private class ItemsToObservable: (List<Item>) -> ObservableSource<Item> {

        override fun invoke(items: List<Item>): ObservableSource<Item> = Observable.fromIterable(items)

        companion object { val instance = ItemsToObservable() }

    }

}
