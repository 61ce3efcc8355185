/*
 * Fills one cart row view from a CartItem.Item and connects its controls to the owner through the
 * constructor callbacks, each keyed by the order item's id. The owner first answers whether the
 * item can be modified. That answer enables or disables the amount picker, the remove icon and the
 * substitute switch before each control is bound. The picker, switch and photo are each shown or
 * hidden by rules on the item's offer, type, selling state and photo path. Listeners are swapped
 * in only after stored values are applied, so binding does not report changes back. The class is
 * itself a (holder, item) function, so an instance can be passed wherever such a binder lambda is
 * expected.
 */
package app.bravadex

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Interface.ValueChangedListener
import com.travijuu.numberpicker.library.NumberPicker
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order
import norlator.mobile.wub.de.apothekeelixier.ui.commons.isVisibleOrGoneState as isVisibleOrGone
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import app.title.ItemInfoProvider
import app.title.ItemTitleResolver
import java.io.File
import com.travijuu.numberpicker.library.Enums.ActionEnum as NumberPickerAction
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import theme.Themer

internal class OrderItemBinder(
        private val themer: Themer,
        private val titleExtractor: ItemTitleResolver,
        private val subtitleExtractor: ItemInfoProvider,
        private val onRemoveOrder: (Long) -> Unit,
        private val onAmountChanged: (Long, Int) -> Unit,
        private val itemCanBeModified: (Long) -> Boolean,
        private val autIdemStateChanged: (Long, Boolean) -> Unit)
    : (TypedViewHolder<CartItem.Item>, CartItem.Item) -> Unit {

    companion object {

        /**
         * Shared placeholder listener, installed on any picker while its value is set from stored
         * data.
         */
        private val noOpValueListener = ValueChangedListener { _, _ -> /* NOOP */ }
    }

    fun bind(holder: TypedViewHolder<CartItem.Item>, dataItem: CartItem.Item) {
        with(holder.itemView) {
            // The !! throws if the order has no id; every callback below needs that id.
            val itemCanBeModified = itemCanBeModified(dataItem.item.id!!)
            findViewById<NumberPicker>(ViewIds.uiOrderAmountPicker).isEnabled = itemCanBeModified
            findViewById<AppCompatImageView>(ViewIds.uiOrderRemoveItem).setVisibleOrGone(itemCanBeModified)
            findViewById<SwitchCompat>(ViewIds.uiSubstituteSwitch).isEnabled = itemCanBeModified

            findViewById<NumberPicker>(ViewIds.uiOrderAmountPicker).bindAmountPicker(dataItem)
            if (itemCanBeModified) {
                findViewById<AppCompatImageView>(ViewIds.uiOrderRemoveItem).setOnClickListener {
                    onRemoveOrder(dataItem.item.id ?: -1L)
                }
                findViewById<SwitchCompat>(ViewIds.uiSubstituteSwitch).bindSubstituteSwitch(dataItem)
            } else {
                // These run after bindAmountPicker, whose updateActions call re-enables the
                // actions; in the opposite order the buttons would be left enabled.
                findViewById<NumberPicker>(ViewIds.uiOrderAmountPicker).setActionEnabled(NumberPickerAction.INCREMENT, false)
                findViewById<NumberPicker>(ViewIds.uiOrderAmountPicker).setActionEnabled(NumberPickerAction.DECREMENT, false)
                findViewById<SwitchCompat>(ViewIds.uiSubstituteSwitch).bindSubstituteSwitch(dataItem)
            }

            findViewById<AppCompatTextView>(ViewIds.uiOrderName).text =
                    titleExtractor.itemTitle(dataItem.item.orderItem ?: Item.NULL_ITEM)
            findViewById<AppCompatTextView>(ViewIds.uiOrderInfo).text =
                    subtitleExtractor.getItemInfo(dataItem.item.orderItem ?: Item.NULL_ITEM)
            findViewById<AppCompatImageView>(ViewIds.uiOrderImage).apply { dataItem.item.bindPhoto(this) }
            // Shown only when the selling state id is 3, the same test the substitute switch uses.
            findViewById<AppCompatTextView>(ViewIds.uiOrderAmountHint).setVisibleOrGone(isPrescriptionOnly(dataItem))
        }
    }

    override operator fun invoke(holder: TypedViewHolder<CartItem.Item>, dataItem: CartItem.Item) {
        bind(holder, dataItem)
    }

    /**
     * Any null on the way to the path becomes an empty string, so a missing photo counts as no
     * photo.
     */
    private fun Order.hasPhoto(): Boolean = orderItem?.photo?.fullPath.orEmpty().isNotBlank()

    private fun isPrescriptionOnly(item: CartItem.Item): Boolean {
        return item.item.orderItem?.drug?.details?.sellingState?.id == 3
    }

    private fun Order.bindPhoto(view: ImageView) {
        view.setVisibleOrGone(hasPhoto())
        // Reads back the visibility that was just set, so a photo is loaded only when hasPhoto was
        // true.
        if (view.isVisibleOrGone()) {
            orderItem?.photo?.let {
                loadPhoto(it, view)
            }
        }
    }

    private fun loadPhoto(photo: Photo, into: ImageView) {
        Picasso.get().load(File(photo.fullPath)).into(into)
    }

    private fun NumberPicker.bindAmountPicker(item: CartItem.Item) {
        findViewById<NumberPicker>(ViewIds.uiOrderAmountPicker).setVisibleOrGone(
            item.item.offer != null ||
                    item.item.orderItem?.itemType == Item.ItemType.DRUG ||
                    item.item.orderItem?.itemType == Item.ItemType.FREETEXT)
        if (isVisibleOrGone()) {
            // silence the previous listener while the stored amount is applied
            setValueChangedListener(noOpValueListener)

            setAmount(item.item.amount)

            updateActions(value)

            setValueChangedListener { newVal, action ->
                updateActions(newVal)

                onAmountChanged(item.item.id!!, newVal)
            }
        }
    }

    /**
     * Raises max so a stored amount above it still fits: with max 10 and amount 12, max becomes 12
     * and the value becomes 12.
     */
    private fun NumberPicker.setAmount(passedValue: Int) {
        if (passedValue > this.max) this.max = passedValue
        this.value = passedValue
    }

    /**
     * Increment is disabled only at max, and decrement only at or below min; with min 1, max 12
     * and value 12, only decrement stays enabled.
     */
    private fun NumberPicker.updateActions(currentValue: Int) {
        this.setActionEnabled(NumberPickerAction.INCREMENT, currentValue != max)
        this.setActionEnabled(NumberPickerAction.DECREMENT, currentValue > min)
    }

    private fun SwitchCompat.bindSubstituteSwitch(item: CartItem.Item) {
        setVisibleOrGone((item.item.orderItem?.itemType == Item.ItemType.DRUG && isPrescriptionOnly(item)))
        if (isVisibleOrGone()) {
            themer.themeSwitch(this)
            // Cleared first so that setting isChecked from stored data does not call
            // autIdemStateChanged; a null allowSubstitute shows as unchecked.
            setOnCheckedChangeListener(null)
            isChecked = (item.item.allowSubstitute ?: false)
            setOnCheckedChangeListener { _, newChecked ->
                autIdemStateChanged(item.item.id!!, newChecked)
            }
        }
    }

}
