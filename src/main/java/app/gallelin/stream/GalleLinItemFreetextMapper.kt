/*
 * Builds a NoteContent from a GalleLinItem, using its pzn as both title and comments and leaving
 * forWho null, and returns its tab-separated string.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import app.gallelin.models.GalleLinItem

internal class GalleLinItemFreetextMapper : Function1<GalleLinItem, String> {
    override fun invoke(it: GalleLinItem): String {
        return NoteContent(
            title = it.pzn,
            forWho = null,
            comments = it.pzn
        ).toTabSeparatedString()
    }

    companion object {
        val INSTANCE = GalleLinItemFreetextMapper()
    }
}
