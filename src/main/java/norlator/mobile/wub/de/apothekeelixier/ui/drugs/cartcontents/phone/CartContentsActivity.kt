/*
 * Phone host for the reservation cart. The layout comes from the constructor, and
 * PreorderNavigation opens the cart whose id arrives in the start intent.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.cartcontents.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import javax.inject.Inject

/**
 * Shows the contents of one reservation cart on phones, and the reservation form that follows it.
 */
class CartContentsActivity : BaseActivity(R.layout.activity_cart_contents) {

    @Inject
    lateinit var navigation: PreorderNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Runs only on a fresh start, not when the activity is recreated with saved state. A
            // missing extra gives Cart.NO_ID.
            navigation.openCart(intent.getLongExtra(EXTRA_CART_ID, Cart.NO_ID))
        }
    }

    companion object {
        private const val EXTRA_CART_ID = "EXTRA_CART_ID"

        /**
         * The id is the only extra, and onCreate reads it back under the same key.
         */
        fun start(context: Context, cartId: Long) {
            context.startActivity(Intent(context, CartContentsActivity::class.java).putExtra(EXTRA_CART_ID, cartId))
        }
    }
}
