/*
 * Orders carts by one date each: the sent date if set, else the modified date, else date.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

class CartDateComparator<T>(private val cartSource: CartListUseCase) : Comparator<Cart> {
    override fun compare(a: Cart, b: Cart): Int {
        val a0 = a.dateSent ?: a.dateModified ?: a.date
        val b0 = b.dateSent ?: b.dateModified ?: b.date
        // compareValues puts a null date before any non-null one.
        return compareValues(a0, b0)
    }

}
