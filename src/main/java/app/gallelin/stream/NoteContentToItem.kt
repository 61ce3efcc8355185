package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import app.gallelin.models.GalleLinItem
import javax.inject.Inject

/**
 * Converts note content into item
 */
class NoteContentToItem @Inject constructor(
    private val noteContentFromGalleLinItemUseCase: GalleLinItemFreetextLoader
) : IoMainSingle<Item, GalleLinItem> {

    /**
     * Builds an Item
     */
    override fun unscheduledStream(galleLinItem: GalleLinItem) =
        noteContentFromGalleLinItemUseCase.unscheduledStream(galleLinItem)
            .map { noteContent ->
                Item().copy(freetext = noteContent)
            }
}
