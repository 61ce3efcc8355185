/*
 * Error for an order outside distribution; its message names the order.
 */
package app.identity

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order

class OutOfDistributionException(order: Order) : Throwable("$order is out of Distribution")
