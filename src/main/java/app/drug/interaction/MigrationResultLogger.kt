/*
 * Logs as a warning how many items were migrated out of how many pzns were given, for example 3 of
 * 5.
 */
package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import app.torvania.support.Logger

internal class MigrationResultLogger(private val pzns: List<String>) : Function1<List<Item>, Unit> {

    override fun invoke(items: List<Item>) {
        Logger.warn("migrateDrugs finished, migrated= ${items.size} of ${pzns.size}")
    }
}
