/*
 * Orders carts ascending by their sent date if present, otherwise by the modified date, otherwise
 * by the base date.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart

class CartRecencyComparator<T> : Comparator<Cart> {
    override fun compare(first: Cart, second: Cart): Int {
        val firstDate = first.dateSent ?: first.dateModified ?: first.date
        val secondDate = second.dateSent ?: second.dateModified ?: second.date
        // A cart whose three dates are all null compares as earliest, because compareValues puts
        // null first.
        return compareValues(firstDate, secondDate)
    }
}
