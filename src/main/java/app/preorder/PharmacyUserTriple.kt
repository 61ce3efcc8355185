package app.preorder

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User

/**
 * The pharmacy, the user and the cart a reservation is sent with.
 */
data class PharmacyUserTriple(
    val pharmacy: DalreZo,
    val user: User,
    val cart: Cart
)
