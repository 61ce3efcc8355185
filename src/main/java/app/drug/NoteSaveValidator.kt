package app.drug

import app.factory.core.VerifyPhotoTitleFieldUseCase
import norlator.mobile.wub.de.apothekeelixier.persistence.NoteContent
import javax.inject.Inject

// A note is saved when it has a valid title (or belongs to a drug) and its content changed.
class NoteSaveValidator @Inject constructor(
    private val verifyNoteTitleFieldUseCase: VerifyPhotoTitleFieldUseCase
) {

    fun shouldSaveNote(
        newNote: NoteContent,
        originalNote: NoteContent,
        isDrug: Boolean
    ): Boolean {
        // Drug notes may be saved even without a valid title.
        val noteHasTitle = verifyNoteTitleFieldUseCase.isValid(newNote.title) || isDrug
        // Only differences that show up in the tab-separated string count as a change.
        val shouldSaveNote = newNote.toTabSeparatedString() != originalNote.toTabSeparatedString()
        return noteHasTitle && shouldSaveNote
    }

}
