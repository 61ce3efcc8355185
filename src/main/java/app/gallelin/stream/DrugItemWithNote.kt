package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import app.gallelin.models.GalleLinItem
import javax.inject.Inject

/**
 * Builds a Item
 */
class DrugItemWithNote @Inject constructor(
    private val getDrugByPznAsItemUseCase: DrugByPznItemLoader,
    private val noteContentFromGalleLinItemUseCase: GalleLinItemFreetextLoader
) : IoMainSingle<Item, GalleLinItem> {

    /**
     * Builds an Item Object using [GalleLinItem]s pzn field and the free text note
     */
    override fun unscheduledStream(galleLinItem: GalleLinItem) =
        getDrugByPznAsItemUseCase
            .unscheduledStream(galleLinItem.pzn)
            .flatMap { drugItem ->
                noteContentFromGalleLinItemUseCase.unscheduledStream(galleLinItem).map { freeTextNote ->
                    drugItem.copy(freetext = freeTextNote)
                }
            }.onErrorReturnItem(Item.NULL_ITEM)
}
