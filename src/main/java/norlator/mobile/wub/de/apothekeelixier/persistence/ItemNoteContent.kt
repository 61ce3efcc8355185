/*
 * Lets an Item's free text be read as a NoteContent.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

fun Item.noteContent() = NoteContent.parse(freetext)
