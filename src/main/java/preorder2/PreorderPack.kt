/*
 * Fixed pack quantities from one to five for a preorder item, each paired with a display string so
 * an EnumAdapter can list them.
 */
package preorder2

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.EnumAdapter

enum class PreorderPack(@param:StringRes private val titleRes: Int, val amount: Int) :
    EnumAdapter.Item {
    PACK1(R.string.preorder_item_amount1, 1),
    PACK2(R.string.preorder_item_amount2, 2),
    PACK3(R.string.preorder_item_amount3, 3),
    PACK4(R.string.preorder_item_amount4, 4),
    PACK5(R.string.preorder_item_amount5, 5),
    ;

    /**
     * Gives the string resource id, not resolved text.
     */
    override val itemText: Int get() = titleRes
}
