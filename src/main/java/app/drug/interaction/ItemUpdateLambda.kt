/*
 * Updates an item through the migrator's drug manager, resumes with an error handler made for that
 * item on failure, and returns the result as an observable.
 */
package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.ObservableSource

internal class ItemUpdateLambda(private val migrator: OldDatabaseMigrator) : Function1<Item, ObservableSource<out Item>> {

    override fun invoke(item: Item): ObservableSource<out Item> {
        return migrator.drugManager.updateItem(item)
            .onErrorResumeNext(ItemMigrationErrorHandler(migrator, item))
            .toObservable()
    }
}
