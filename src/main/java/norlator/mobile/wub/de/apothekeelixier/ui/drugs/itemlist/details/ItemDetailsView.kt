package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

/**
 * An item shown in the details screen, with the list it was opened from (my medicines or leaflets).
 */
sealed class ItemDetailsView : Parcelable {

    abstract val item: Item

    /**
     * Swaps the item but keeps the subtype, so the list the details were opened from stays known.
     */
    abstract fun withItem(item: Item): ItemDetailsView

    @Parcelize
    data class AlsaRia(override val item: Item) : ItemDetailsView() {
        override fun withItem(item: Item): ItemDetailsView = copy(item = item)
    }

    @Parcelize
    data class Leaflet(override val item: Item) : ItemDetailsView() {
        override fun withItem(item: Item): ItemDetailsView = copy(item = item)
    }
}
