/*
 * Decides whether an edit to an item's note counts as a change.
 */
package app.drug

import app.factory.core.VerifyPhotoTitleFieldUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import norlator.mobile.wub.de.apothekeelixier.persistence.noteContent as toNoteContent
import javax.inject.Inject

class NoteChangeChecker @Inject constructor(private val verifyNoteTitleFieldUseCase: VerifyPhotoTitleFieldUseCase) {
    /**
     * Returns false whenever the new title fails validation. With a valid title, a change counts
     * if the photo type differs or the tab-separated note content differs. For example, the same
     * text with another photo type gives true.
     */
    fun isNoteChanged(originalItem: Item, newNote: NoteContent, selectedPhotoType: Photo.PhotoType): Boolean {
        if (verifyNoteTitleFieldUseCase.isValid(newNote.title)) {
            return originalItem.photo?.photoType != selectedPhotoType ||
                    originalItem.toNoteContent().toTabSeparatedString() != newNote.toTabSeparatedString()
        }
        return false
    }
}
