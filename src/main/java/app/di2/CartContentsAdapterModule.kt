/*
 * Supplies the adapter for cart-content rows as an unscoped Dagger binding, so each injection
 * builds a new adapter from the device type, theme, title and info resolvers, and the callbacks
 * exposed by CartContentsFragment. The fragment must already be in the graph when the adapter is
 * requested, because its callback properties are read at that moment.
 */
package app.di2

import app.bravadex.createAdapter
import app.bravadex.CartContentsFragment
import app.bravadex.CartItem as CartRow
import app.title.ItemInfoProvider
import app.title.ItemTitleResolver
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import theme.Themer

@Module
abstract class CartContentsAdapterModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideCartContentsAdapter(
                deviceType: DeviceType,
                titleExtractor: ItemTitleResolver,
                subtitleExtractor: ItemInfoProvider,
                cartContentsFragment: CartContentsFragment,
                themer: Themer
        ): TypedViewHolderAdapter<CartRow> {
            // Arguments are positional, so their order must match createAdapter's parameter list.
            // The adapter keeps whatever objects the fragment properties refer to now, and later
            // reassignment on the fragment does not reach it.
            return createAdapter(
                    deviceType,
                    themer,
                    titleExtractor,
                    subtitleExtractor,
                    cartContentsFragment.quantityChanged,
                    cartContentsFragment.quantityAndIndexChanged,
                    cartContentsFragment.canChangeQuantity,
                    cartContentsFragment.reservationOpenCheck,
                    cartContentsFragment.reservationOpenChanged,
                    cartContentsFragment.addItemAction
            )
        }
    }
}
