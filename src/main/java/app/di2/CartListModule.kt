/*
 * Builds the cart list adapter together with two named helpers it consumes: a date format chosen
 * by device type and a swipe binder helper. The @Named strings on the adapter's parameters must
 * match those on the providers exactly, or Dagger cannot resolve them. None of these providers is
 * scoped, so every request yields fresh instances.
 */
package app.di2

import app.cartlist.CartListAdapters
import app.cartlist.CartListFragment
import app.cartlist.CartListItem
import com.chauthai.swipereveallayout.ViewBinderHelper
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Named
import theme.Themer

@Module
abstract class CartListModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideCartListAdapter(cartListFragment: CartListFragment, @Named("cartListDateFormat") dateFormat: DateFormat, @Named("cartListViewBinder") viewBinderHelper: ViewBinderHelper, themer: Themer): TypedViewHolderAdapter<CartListItem> {
            // The select and delete handlers are created by the fragment when this provider runs,
            // so the adapter calls back into that fragment.
            return CartListAdapters.createAdapter(
                    dateFormat,
                    cartListFragment.createCartSelectHandler(),
                    cartListFragment.createCartDeleteHandler(),
                    viewBinderHelper,
                    themer
            )
        }

        @Provides
        @Named("cartListDateFormat")
        @JvmStatic
        fun provideCartListDateFormat(deviceType: DeviceType): DateFormat {
            // Tablets show date and time on one line, phones on two
            return if (deviceType == DeviceType.TABLET) {
                createSingleLineDateFormat()

            }
            else {
                createMultiLineDateFormat()
            }
        }

        @Provides
        @Named("cartListViewBinder")
        @JvmStatic
        fun provideCartListViewBinder(): ViewBinderHelper {
            return ViewBinderHelper().apply {
                // Only one row can stay swiped open at a time, so opening a second row closes the
                // first.
                setOpenOnlyOne(true)
            }
        }

        private fun createSingleLineDateFormat(): DateFormat {
            // Two-digit day and month, four-digit year and 24-hour time, all on one line.
            return SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
        }

        private fun createMultiLineDateFormat(): DateFormat {
            // The embedded newline puts the time on its own line, but only where the view showing
            // the text permits more than one line.
            return SimpleDateFormat("dd.MM.yyyy\nHH:mm", Locale.GERMAN)
        }
    }
}
