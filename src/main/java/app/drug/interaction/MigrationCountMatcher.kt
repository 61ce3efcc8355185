/*
 * Returns true only when the item list is exactly as long as the pzns list; contents are not
 * compared.
 */
package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item

internal class MigrationCountMatcher(private val pzns: List<String>) : Function1<List<Item>, Boolean> {

    override fun invoke(items: List<Item>): Boolean {
        return items.size == pzns.size
    }
}
