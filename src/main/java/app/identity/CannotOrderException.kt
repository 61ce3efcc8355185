/*
 * Error for an order that cannot be placed; its message embeds the order.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class CannotOrderException(order: Order) : Throwable("cannot order $order")
