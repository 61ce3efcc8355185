/*
 * Renames a stored interaction entry by loading it by id, saving a copy that carries the new name,
 * and emitting that copy once the update completes.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import app.ui.helpers.ioToMainSingle
import io.reactivex.Single
import javax.inject.Inject

class RenameInteractionEntryUseCase @Inject constructor(private val interactionManager: InteractionManager) {


    fun renameEntry(dbId: Long, newName: String): Single<InteractionEntry> {
        return interactionManager.getInteractionEntryWithId(dbId)

                .flatMap {
                    // copy changes only the name and leaves the loaded instance as it was.
                    val entryWithNewName = it.copy(name = newName)

                    interactionManager.update(entryWithNewName).toSingle { entryWithNewName }
                }
                .ioToMainSingle()
    }

}
