/*
 * Shows the current cart as a list of orders with an offer, followed by the other orders, in a
 * dialog. Each onStart loads the cart once from the injected source. renderCart then builds a
 * mixed list of Order, CartSummary and String rows, and the typed adapter picks a view holder for
 * each row by its class. Order rows choose their title, image and price display from the item type
 * and the offer's pricing. The load is disposed when the view is destroyed and before each new
 * load. View lookups are extension properties that call findViewById on every access.
 */
package app.norveto

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import com.squareup.picasso.Picasso
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.DRUG
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.FREETEXT
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item.ItemType.PHOTO
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.imageUrl
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Cart
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.modules.specialoffers.domain.Offer
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrInvisible
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.ui.helpers.ioToMainSingle
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import preorder2.CartStreamSource
import preorder2.CartSummary
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import app.torvania.support.Logger
import app.title.ItemSubtitleProvider
import app.title.ItemTitleResolver

class NorveToDialog : TabletDialogFragment(R.layout.dialog_cart_overview) {

    @Inject
    lateinit var specialOfferCartUseCase: CartStreamSource

    @Inject
    lateinit var subtitleExtractor: ItemSubtitleProvider

    @Inject
    lateinit var titleExtractor: ItemTitleResolver

    /**
     * Starts as an empty Disposable, so dispose() can run in onDestroyView or subscribeCurrentCart
     * before any load has been subscribed.
     */
    private var subscription: Disposable = io.reactivex.disposables.Disposables.empty()

    /**
     * Reads the device type once, on first use, and caches it for every row bind that toggles
     * amount_long.
     */
    private val tabletLazy = lazy { deviceType.isTablet }

    /**
     * Built on first access in onViewCreated. Every item passed to submit must be a String, Order
     * or CartSummary, because those are the only classes registered here. The summary factory also
     * receives this dialog instance.
     */
    private val adapterLazy = lazy {
        TypedViewHolderAdapter.Builder<Any>().apply {
            add(TitleItemType(R.layout.li_cart_preview_title, String::class.java))
            add(OrderItemType(R.layout.li_cart_preview_item, Order::class.java))
            add(HolderFactory(R.layout.li_cart_preview_summary, CartSummary::class.java, this@NorveToDialog))
        }.build()
    }

    /**
     * Reloads the cart every time the dialog becomes visible again, not only the first time.
     */
    override fun onStart() {
        super.onStart()
        subscribeCurrentCart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // dismissAllowingStateLoss lets the close click still work after the fragment's state has
        // been saved.
        toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        with(cartList) {
            // The qualified reference is needed because inside with(cartList) a plain `adapter`
            // would mean the RecyclerView's own property.
            adapter = this@NorveToDialog.adapter
        }


        with(continueButton) {
            setOnClickListener {
                dismiss()
                MainActivity.start(
                    context = requireContext(),
                    navigation = getString(AppNavigation.PREORDER.intentNavigationUri)
                )
            }
        }

        // Applies the themer's button styling to the continue button.
        themer.themeButton(continueButton)
    }

    override fun onDestroyView() {
        // Disposed before super so no late result reaches renderCart once the view is gone. Its
        // requireView lookups would throw at that point.
        subscription.dispose()
        super.onDestroyView()
    }

    private fun subscribeCurrentCart() {
        // Cancels any earlier load so two results cannot render over each other.
        subscription.dispose()
        // doOnSubscribe shows the loading state and doFinally clears it after success, error or
        // disposal, so the continue button is never left disabled.
        subscription = specialOfferCartUseCase.start().ioToMainSingle()
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe(
                ::renderCart,
                { e ->
                    Logger.verboseWithThrowable("", e)
                    // On error the list keeps whatever it showed before, and only a toast is
                    // shown.
                    Toast.makeText(getActivity(), "There was an error reading your cart", Toast.LENGTH_SHORT).show()
                })
    }

    private fun setLoading(flgLoading: Boolean) {
        with(loadingLayout) {
            setLoadingVisible(flgLoading)
        }

        with(continueButton) {
            // Blocks navigation to preorder while the cart is still loading.
            isEnabled = !flgLoading
        }

    }

    /**
     * Builds the rows in a fixed order: orders with an offer, then the summary, then a title, then
     * the remaining orders. For example, two offer orders and one plain order give [Order, Order,
     * CartSummary, title, Order]. If there are only plain orders, the summary is left out; if
     * there are only offer orders, the title is left out.
     */
    private fun renderCart(cart: Cart) {
        val summary = CartSummary(cart)

        val data = mutableListOf<Any>()

        if (summary.ordersWithOffer.isNotEmpty()) {
            data.addAll(summary.ordersWithOffer)
            data += summary
        }

        if (summary.ordersWithoutOffer.isNotEmpty()) {
            data += getString(R.string.cart_overview_other_items_title)
            data.addAll(summary.ordersWithoutOffer)
        }

        // The button text switches to offers_continue only when at least one row exists. An empty
        // cart shows emptyText instead.
        if (!data.isEmpty()) {
            with(continueButton) {
                setText(R.string.offers_continue)
            }
        }

        adapter.submit(data)

        emptyText.isVisible = data.isEmpty()
    }

    private val adapter: TypedViewHolderAdapter<Any>
        get() = adapterLazy.value

    private val tablet: Boolean
        get() = tabletLazy.value

    /**
     * Declared inner so its view holders can reach the injected title and subtitle extractors.
     */
    inner class OrderItemType(private val layout: Int, type: Class<Order>) : ViewHolderFactory<Order>(type) {
        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<Order> {
            return OrderViewHolder(layout, parent)
        }
    }

    inner class OrderViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<Order>(layout, parent) {
        override fun bind(dataItem: Order) {
            with(itemView) {

                val orderItem = dataItem.orderItem
                val offer = dataItem.offer

                // Rows are recycled, so the subtitle is reset to invisible on every bind and shown
                // again only for DRUG items.
                subtitle.setVisibleOrInvisible(false)

                if (orderItem != null) {
                    when (orderItem.itemType) {

                        DRUG -> {
                            // The !! requires every DRUG item to carry a drug.
                            drugName.text = orderItem.drug!!.name

                            subtitle.setVisibleOrInvisible(true)
                            subtitle.text = subtitleExtractor.getSubtitle(orderItem)

                            image.setVisibleOrInvisible(true)
                        }

                        PHOTO -> {
                            drugName.text = titleExtractor.itemTitle(orderItem)

                            image.setVisibleOrInvisible(true)
                        }

                        FREETEXT -> {
                            drugName.text = titleExtractor.itemTitle(orderItem)
                        }

                        else -> Unit
                    }
                }

                // load photo from offer or Item
                val imgTarget: String? = when (dataItem.orderItem?.itemType) {
                    // For DRUG, an offer image URL wins when present, otherwise the item's own
                    // imageUrl is used. For PHOTO, the offer URL falls back to a file URI built
                    // from the stored photo path. FREETEXT uses only the offer URL. An order with
                    // no item gets no URL.
                    DRUG -> offer.takeIf { it != null && it.imageUrl != null }?.imageUrl
                        ?: dataItem.orderItem!!.imageUrl?.toString()

                    PHOTO -> offer?.imageUrl
                        ?: Uri.fromFile(File(dataItem.orderItem!!.photo!!.fullPath)).toString()

                    FREETEXT -> offer?.imageUrl

                    else -> null
                }

                // The placeholder follows the item type. DRUG and orders without an item fall back
                // to the medicine icon.
                val placeHolder =
                    when (dataItem.orderItem?.itemType) {
                        FREETEXT -> R.drawable.ic_pen
                        PHOTO -> R.drawable.ic_camera
                        else -> R.drawable.ic_medicine
                    }

                loadImage(imgTarget, placeHolder)

                bindOrderItem(dataItem, offer)
            }
        }
    }

    /**
     * Uses the order's offer price as the unit price; for example, an amount of 3 at 2.50 shows a
     * total of 7.50. Without a price, all four price views are hidden together.
     */
    private fun View.bindOrderItem(dataItem: Order, offer: Offer?) {
        val amountLongView = findViewById<TextView>(ViewIds.amount_long)

        // The long package-count text is shown only on tablets.
        amountLongView.setVisibleOrGone(tablet)

        val price = dataItem.offer?.pricing?.price

        if (price != null) {
            priceLabel.setVisibleOrGone(true)
            total_price.setVisibleOrGone(true)
            separator.setVisibleOrGone(true)
            amount_price.setVisibleOrGone(true)


            amount_price.text = context.getString(
                R.string.amount_price,
                dataItem.amount,
                price
            )

            total_price.text = context.getString(
                R.string.price_format,
                dataItem.amount * price
            )
        } else {
            amount_price.setVisibleOrGone(false)
            total_price.setVisibleOrGone(false)
            priceLabel.setVisibleOrGone(false)
            separator.setVisibleOrGone(false)
        }

        with(amountLongView) {
            // The amount both selects the plural form and fills the format argument, so 1 and 3
            // get different wording.
            text = resources.getQuantityString(
                R.plurals.order_packages, dataItem.amount, dataItem.amount
            )
        }

        val unitPrice = offer?.pricing?.price

        // Per-unit text is shown whenever the offer has a price, and the perUnit string itself may
        // still be null.
        if (unitPrice != null) {
            with(pricePerUnit) {
                setVisibleOrGone(true)
                text = offer?.pricing?.perUnit
            }
        } else {
            pricePerUnit.setVisibleOrGone(false)
        }
    }


    /**
     * Null or blank URLs become null, because Picasso rejects an empty path but shows the
     * placeholder for a null one. fit() waits for the ImageView's size and scales the image to it.
     */
    private fun View.loadImage(url: String?, @DrawableRes placeholderRes: Int) {
        Picasso.get()
            .load(url.takeIf { !it.isNullOrBlank() })
            .placeholder(placeholderRes)
            .fit()
            .noFade()
            .into(image)
    }

    /**
     * Binds a section title string. It is nested rather than inner because it needs nothing from
     * the dialog.
     */
    class TitleViewHolder(layout: Int, parent: ViewGroup) : TypedViewHolder<String>(layout, parent) {

        override fun bind(dataItem: String) = with(dataItem) {
            with(itemView) {
                titleText.text = dataItem
            }
        }
    }

    class TitleItemType(private val layout: Int, type: Class<String>) : ViewHolderFactory<String>(type) {

        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<String> {
            return TitleViewHolder(layout, parent)
        }
    }

    /**
     * The `index` parameter carries the summary layout resource passed from the adapter builder.
     */
    class HolderFactory(
        private val index: Int,
        clazz: Class<CartSummary>,
        private val dialog: NorveToDialog) :
        ViewHolderFactory<CartSummary>(clazz) {

        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartSummary> {
            return SummaryViewHolder(index, parent, dialog)
        }
    }
}

/**
 * Each access calls requireView(), which throws before onViewCreated or after onDestroyView.
 */
private val NorveToDialog.toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
private val NorveToDialog.cartList get() = requireView().findViewById<RecyclerView>(R.id.cartList)
private val NorveToDialog.continueButton get() = requireView().findViewById<AppCompatTextView>(R.id.continueButton)
private val NorveToDialog.loadingLayout get() = requireView().findViewById<LoadingLayout>(R.id.loadingLayout)
private val NorveToDialog.emptyText get() = requireView().findViewById<TextView>(R.id.emptyText)
/**
 * Row-level lookups run findViewById on every access, including on each bind.
 */
private val View.drugName get() = findViewById<TextView>(R.id.drugName)
private val View.subtitle get() = findViewById<TextView>(R.id.subtitle)
private val View.image get() = findViewById<ImageView>(R.id.image)
private val View.priceLabel get() = findViewById<TextView>(R.id.priceLabel)
private val View.total_price get() = findViewById<TextView>(R.id.total_price)
private val View.separator get() = findViewById<View>(R.id.separator)
private val View.amount_price get() = findViewById<TextView>(R.id.amount_price)
private val View.pricePerUnit get() = findViewById<TextView>(R.id.pricePerUnit)
private val View.titleText get() = findViewById<TextView>(R.id.titleText)
