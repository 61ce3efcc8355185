/*
 * Fills one recycled list row from a DrugListItem and the hosting fragment's state. Taps and
 * delete actions go to listeners holding the fragment and the item. The swipe layout is registered
 * with the fragment's swipe helper under the item's uuid. Text comes from the fragment's
 * extractors, and the other controls are shown or hidden from the item's flags and the view
 * model's current mode. Most views get their visibility or checked state set on every call, so a
 * reused row does not keep the previous item's look.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.root

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.squareup.picasso.Picasso

import de.wortundbildverlag.mobil.torvania.R

import app.torvania.support.ThumbnailTransformation
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone

class DrugListItemViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val fragment: BaseDrugListFragment
) : TypedViewHolder<DrugListItem>(layoutId, parent) {
    override fun bind(dataItem: DrugListItem) {
        val item = dataItem
        // set views listener
        itemView.findViewById<LinearLayout>(ViewIds.itemContent).setOnClickListener(
            DrugListItemClickListener(
                fragment,
                item
            )
        )
        fragment.themer.applyTheme(
            itemView
                .findViewById<FrameLayout>(ViewIds.themedContainer)
        )
        // The safe call skips the delete listener when the inflated layout has no actionContainer.
        itemView.findViewById<FrameLayout>(ViewIds.actionContainer)?.setOnClickListener(
            DrugListItemDeleteListener(
                fragment,
                item
            )
        )

        // bind the swipe state to the item
        fragment.swipeRevealHelper
            .bind(itemView.findViewById(ViewIds.swipeLayout), item.uuid)

        // extract views values
        val heading = fragment.headingExtractor.getNote(item.item)
        val title = fragment.titleExtractor.itemTitle(item.item)
        val subtitle = fragment.subtitleExtractor.getSubtitle(item.item)
        // Each text view is still assigned when the text is empty and is then hidden below, so an
        // empty string only leaves an empty gone view.
        itemView.findViewById<TextView>(ViewIds.uiItemHeading).text = heading
        itemView.findViewById<TextView>(ViewIds.title).text = title
        itemView.findViewById<TextView>(ViewIds.subtitle).text = subtitle

        // show or hide based on the value
        itemView.findViewById<TextView>(ViewIds.uiItemHeading)
            .setVisibleOrGone(heading.isNotEmpty())
        itemView.findViewById<TextView>(ViewIds.title)
            .setVisibleOrGone(title.isNotEmpty())
        itemView.findViewById<TextView>(ViewIds.subtitle)
            .setVisibleOrGone(subtitle.isNotEmpty())

        // handle reminder view
        itemView.findViewById<ImageView>(ViewIds.reminderIcon).setVisibleOrGone(
            fragment.showReminderIcon && item.hasReminder
        )

        // Handle thumbnail
        val showImage = item.itemImage != null && item.item.itemType != Item.ItemType.DRUG
                || item.item.itemType == Item.ItemType.DRUG && item.item.drug!!.pzn.isNullOrEmpty()
        // showImage is true for a non-DRUG item with an image, or a DRUG item whose pzn is null or
        // empty; e.g. a DRUG with a pzn shows no thumbnail even if itemImage is set. The optional
        // Space takes the opposite visibility.
        itemView.findViewById<ImageView>(ViewIds.thumbnail).setVisibleOrGone(showImage)
        itemView.findViewById<Space>(ViewIds.freetext_additional_margin)?.setVisibleOrGone(!showImage)

        // Picasso shows the pill placeholder until the image loads, then scales it to the
        // ImageView's size and center-crops it.
        if (showImage) {
            Picasso.get()
                .load(item.itemImage)
                .placeholder(R.drawable.pill)
                .transform(ThumbnailTransformation(itemView.context))
                .fit()
                .centerCrop()
                .into(itemView.findViewById<ImageView>(ViewIds.thumbnail))
        }

        // fragment state
        val viewModel = fragment.listViewModel
        // The three flags come from the same mode and each drives different controls: multi-select
        // the row highlight and chevron, single-select the selector, delete the edit-mode checkbox
        // and swipe lock.
        val multiSelect = viewModel.currentMode().isMultiSelect()
        val singleSelect = viewModel.currentMode().isSingleSelect()
        val editMode = viewModel.currentMode().isDelete()

        // handle selection and editMode UI
        itemView.isSelected = multiSelect && item.isSelected
        // The selector checkbox only displays state: it is not clickable, is disabled when the
        // item cannot be selected, and is checked only when single-select is on and the item is
        // selected.
        itemView.findViewById<CheckBox>(ViewIds.selector).isClickable = false
        itemView.findViewById<CheckBox>(ViewIds.selector).isEnabled = item.canBeSelected
        itemView.findViewById<CheckBox>(ViewIds.selector).setVisibleOrGone(singleSelect)
        itemView.findViewById<CheckBox>(ViewIds.selector).isChecked = singleSelect && item.isSelected
        itemView.findViewById<CheckBox>(ViewIds.delete_edit_mode).isClickable = false
        itemView.findViewById<CheckBox>(ViewIds.delete_edit_mode).isChecked = editMode && item.isSelected
        itemView.findViewById<CheckBox>(ViewIds.delete_edit_mode).setVisibleOrGone(editMode)
        // The warning strip shows whenever the item is blocked from ordering, whatever the mode.
        itemView.findViewById<LinearLayout>(ViewIds.warning)
            .setVisibleOrGone(item.item.isBlockedFromOrder())

        itemView.findViewById<ImageView>(ViewIds.chevron).setVisibleOrGone(multiSelect)

        // handle swipe
        if (editMode)
            // Closing without animation keeps a row that was swiped open from staying open in
            // delete mode.
            itemView.findViewById<SwipeRevealLayout>(ViewIds.swipeLayout).close(false)

        // Drag is locked when swipe-to-delete is off or delete mode is on; only swipeToDelete true
        // with editMode false lets the row be swiped.
        itemView.findViewById<SwipeRevealLayout>(ViewIds.swipeLayout).setLockDrag(!fragment.swipeToDelete || editMode)
    }
}
