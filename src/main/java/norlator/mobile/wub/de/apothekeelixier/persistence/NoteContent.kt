/*
 * Stores a note's title, recipient and comments as one tab-separated string and parses that string
 * back.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

data class NoteContent(
    val title: String?,
    val forWho: String? = null,
    val comments: String? = null,
) {
    fun toTabSeparatedString(): String =
        title.orEmpty() + "\t" + forWho.orEmpty() + "\t" + comments.orEmpty()

    companion object NoteContentParser {
        fun parse(freeText: String?): NoteContent =
            if (freeText == null) {
                NoteContent(null)
            } else {
                // Only exactly three parts count as structured: "A\tB\tC" gives title A, forWho B,
                // comments C, while "A\tB" becomes the whole title. Null fields turn into empty
                // strings after a round trip.
                val multiline = freeText.split("\t")
                if (multiline.size == 3) {
                    val (title, forWho, comments) = multiline
                    NoteContent(title, forWho, comments)
                } else {
                    NoteContent(freeText)
                }
            }
    }
}
