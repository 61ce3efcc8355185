/*
 * Acts as an error fallback for a reactive item step: it logs the throwable through the migrator
 * and emits the given item in place of the failure.
 */
package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import io.reactivex.SingleSource
import app.ui.helpers.logDebug

internal class ItemMigrationErrorHandler(
    private val migrator: OldDatabaseMigrator,
    private val item: Item
) : (Throwable) -> SingleSource<out Item> {

    override fun invoke(throwable: Throwable): SingleSource<out Item>  {
        migrator.logDebug("Migration failed item $throwable")
        return Single.just(item)
    }
}
