/*
 * Pairs each order kind, delivery or pickup, with a numeric code and a string resource for its
 * label.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R

enum class OrderType(val type: Int, @StringRes val label: Int) {
    DELIVERY(1, R.string.delivery_label),
    PICKUP(2, R.string.pickup_label)
}
