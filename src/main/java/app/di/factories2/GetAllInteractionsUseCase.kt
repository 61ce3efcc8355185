/*
 * Returns the manager's all stream of stored interaction entries, wrapped by ioToMainSingle, so
 * callers can inject one class for the list.
 */
package app.di.factories2

import app.ui.helpers.ioToMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Single
import javax.inject.Inject

class GetAllInteractionsUseCase @Inject constructor(private val interactionManager: InteractionManager) {
    fun getAll(): Single<List<InteractionEntry>> {
        return interactionManager.all.ioToMainSingle()
    }
}
