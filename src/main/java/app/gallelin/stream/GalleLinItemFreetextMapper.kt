package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import medplandata.GalleLinItem

internal class GalleLinItemFreetextMapper : Function1<GalleLinItem, String> {
    override fun invoke(it: GalleLinItem): String {
        return NoteContent(
            headline = it.pzn,
            subtitle = null,
            mainText = it.pzn
        ).toTabSeparatedString()
    }

    companion object {
        val INSTANCE = GalleLinItemFreetextMapper()
    }
}
