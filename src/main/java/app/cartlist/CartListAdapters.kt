/*
 * Builds a typed RecyclerView adapter for a cart list with three row kinds: a header, a static
 * create-new footer and swipeable cart rows. createAdapter registers one view holder factory per
 * CartListItem subtype, plus an id generator that gives cart rows their cart id and other rows
 * their hash code. Each cart row binds its title, a date subtitle and click listeners that pass
 * the cart id to the open or delete callbacks. The shared ViewBinderHelper keys each row's swipe
 * state by that same id.
 */
package app.cartlist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recyclerview.adapter.IdGeneratorFunction
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import theme.Themer
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import java.text.DateFormat
import java.util.Date

internal object CartListAdapters {

	@JvmStatic
	fun createAdapter(
		dateReservationFormat : DateFormat,
		onCartClick : (Long) -> Unit,
		onCartDelete : (Long) -> Unit,
		binderHelper: ViewBinderHelper,
		themer: Themer
	) : TypedViewHolderAdapter<CartListItem> =
		TypedViewHolderAdapter
			.Builder<CartListItem>()
			.add(
				object : ViewHolderFactory<CartListItem.HeaderItem>(CartListItem.HeaderItem::class.java) {
					override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartListItem.HeaderItem>
							= CartHeaderViewHolder(R.layout.li_carts_header, parent)
				}
			).add(
				object : ViewHolderFactory<CartListItem.FooterItem>(CartListItem.FooterItem::class.java) {
					override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartListItem.FooterItem>
							= CreateCartViewHolder(R.layout.li_carts_create_new, parent)
				}
			).add(
				object : ViewHolderFactory<CartListItem.CartItem>(CartListItem.CartItem::class.java) {
					override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartListItem.CartItem> = CartViewHolder(
						R.layout.li_carts_single_cart,
						parent,
						themer,
						binderHelper,
						onCartClick,
						dateReservationFormat,
						onCartDelete
					)
				}
			).setIdGenerator(IdGeneratorFunction(::itemId)).build()

	/**
	 * Internal entry point that CartViewHolder.bind uses for the subtitle text; it only delegates
	 * to buildSubtitle.
	 */
	@JvmStatic
	internal fun formatSubtitle(
		holder: TypedViewHolder<CartListItem.CartItem>,
		dateReservationFormat: DateFormat,
		cartItem: CartListItem.CartItem
	): CharSequence = buildSubtitle(holder, dateReservationFormat, cartItem)

	private fun buildSubtitle(holder: TypedViewHolder<CartListItem.CartItem>, dateReservationFormat: DateFormat, cartItem: CartListItem.CartItem): CharSequence {
		val formattedReservation: String = formatDate(cartItem, dateReservationFormat)
		// Only an isOpen of true wraps the date in the open-cart format string from the holder's
		// context; false or null returns the bare date.
		val needsHoOffice: Boolean? = cartItem.cart.isOpen
		if (needsHoOffice == true) {
			return holder.context.getString(R.string.cart_list_subtitle_open_cart_format, formattedReservation)
		}
		return formattedReservation
	}

	/**
	 * Returns an empty string when the item is not a CartItem, or when every candidate date is
	 * null.
	 */
	private fun formatDate(item: CartListItem, dateReservationFormat: DateFormat): String {
		var date : Date? = null
		if (item is CartListItem.CartItem) {
			with(item.cart) {
				// open carts show their last change, others their due date; both fall back to the cart's date
				date = if(isOpen == true) dateModified ?: this.date else orderDue ?: this.date
			}
		}
		return date?.let{ dateReservationFormat.format(it) } ?: ""
	}

	/**
	 * Cart rows need a non-null cartId here. Header and footer rows fall back to their hash code,
	 * and position is not used.
	 */
	private fun itemId(item: CartListItem, position: Int): Long
			= if (item is CartListItem.CartItem) item.cart.cartId!! else item.hashCode().toLong()

	internal class CartHeaderViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
		TypedViewHolder<CartListItem.HeaderItem>(
			layoutRes,
			parent
		) {

		override fun bind(dataItem: CartListItem.HeaderItem) {
			val view = itemView as TextView
			view.setText(dataItem.headerRes)
		}

	}

	internal class CreateCartViewHolder(
		@LayoutRes layoutRes: Int,
		parent: ViewGroup
	) : TypedViewHolder<CartListItem.FooterItem>(layoutRes, parent) {

		override fun bind(dataItem: CartListItem.FooterItem) {
			// static layout, nothing to bind
		}

	}

	internal class CartViewHolder(
		@LayoutRes layoutRes: Int,
		parent: ViewGroup,
		private val themer: Themer,
		private val binderHelper: ViewBinderHelper,
		private val onCartClick: (Long) -> Unit,
		private val dateReservationFormat: DateFormat,
		private val onCartDelete: (Long) -> Unit
	): TypedViewHolder<CartListItem.CartItem>(layoutRes, parent) {
		override fun bind(dataItem: CartListItem.CartItem) {

			// A null cartId becomes 0, which then serves as the swipe key and as the id passed to
			// both callbacks.
			val cartId = dataItem.cart.cartId?:0L
			val cartItem = itemView as SwipeRevealLayout
			// Dragging and swipe for this id are unlocked on every bind, so a recycled row does
			// not keep an earlier lock.
			cartItem.setLockDrag(false)
			themer.themeViews(itemView.findViewById<ConstraintLayout>(ViewIds.cartRow))
			binderHelper.unlockSwipe(cartId.toString())

			cartItem.isSelected = dataItem.isSelected

			itemView.findViewById<AppCompatTextView>(ViewIds.cartTitle).setText(dataItem.titleRes)
			val disclosureIndicator = itemView.findViewById<ImageView>(ViewIds.chevron)
			disclosureIndicator.setVisibleOrGone(true)
			// A new listener is set on every bind, so a recycled row always reports the cart it
			// currently shows.
			itemView.findViewById<ConstraintLayout>(ViewIds.cartRow).setOnClickListener(CartOpenClickListener(onCartClick, cartId))

			itemView.findViewById<AppCompatTextView>(ViewIds.cartSubtitle).text =
					formatSubtitle(this, dateReservationFormat, dataItem)

			itemView.findViewById<FrameLayout>(ViewIds.cartDeleteButton).setOnClickListener(CartDeleteClickListener(onCartDelete, cartId))

			// Binding last lets the helper restore this cart's open or closed swipe state, keyed
			// by the id string, after the row's content is set.
			binderHelper.bind(itemView.findViewById<SwipeRevealLayout>(ViewIds.cartSwipeLayout), cartId.toString()) // Swipe
		}

	}

	/**
	 * Holds the cart id captured at bind time, so a tap reports that id even if the list changes
	 * before the click.
	 */
	private class CartOpenClickListener(
		private val action : (Long) -> Unit,
		private val cartId : Long) : View.OnClickListener {
		override fun onClick(view: View) {
			action(cartId)
		}
	}

	private class CartDeleteClickListener(
		private val action : (Long) -> Unit,
		private val cartId : Long) : View.OnClickListener {
		override fun onClick(view: View) {
			action(cartId)
		}
	}
}
