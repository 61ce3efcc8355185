/*
 * Builds an Order from a special offer. With a pzn, it loads the drug and wraps it as a DRUG item.
 * Without one, or when loading fails, it falls back to a free-text item made from the title and
 * packaging. The requested amount is applied last by copying the finished order.
 */
package app.preorder4

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle2
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import di.services.DrugLoader
import io.reactivex.Single
import javax.inject.Inject

class OfferToOrderSingle @Inject constructor(
    private val searchDrugByPznUseCase: DrugLoader
) : IoMainSingle2<Order, Offer, Int> {

    override fun unscheduledStream(offer: Offer, amount: Int): Single<Order> {
        // The order keeps this copy, not the caller's offer instance.
        val offerCopy = offer.copy()
        return mapToOrder(offerCopy).map { it.copy(amount = amount) }
    }

    private fun mapToOrder(offerCopy: Offer): Single<Order> = if (offerCopy.pzn != null)
        mapToDrugOrder(offerCopy) else
        freetextOrder(offerCopy)

    /**
     * orEmpty only satisfies the nullable type, because mapToOrder calls this only when pzn is
     * non-null.
     */
    private fun mapToDrugOrder(offerCopy: Offer): Single<Order> = searchDrugByPznUseCase.unscheduledStream(offerCopy.pzn.orEmpty())
        .map { buildOrder(offerCopy, Item(itemType = Item.ItemType.DRUG, drug = it)) }
        .onErrorResumeNext { freetextOrder(offerCopy) }

    private fun freetextOrder(offerCopy: Offer): Single<Order> =
        Single.fromCallable { buildFreetextOrder(offerCopy) }

    /**
     * A null packaging becomes an empty comment, and the note is stored tab-separated as the
     * item's text.
     */
    private fun buildFreetextOrder(offerCopy: Offer): Order = buildOrder(
        offerCopy,
        Item(
            NoteContent(
                    title = offerCopy.title,
                    comments = offerCopy.packaging.orEmpty()
            ).toTabSeparatedString()
        )
    )

    private fun buildOrder(offerCopy: Offer, item: Item) = Order(offerCopy, item)
}
