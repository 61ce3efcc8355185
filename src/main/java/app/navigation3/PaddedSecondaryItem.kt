package app.navigation3

import com.mikepenz.materialdrawer.R
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem

/**
 * A secondary drawer item shown under its expandable parent, indented by one more drawer padding.
 */
class PaddedSecondaryItem : SecondaryDrawerItem() {
	/**
	 * Applied after super.bindView so it overrides that padding: start is twice the drawer's
	 * vertical padding, end once, top and bottom unchanged.
	 */
	override fun bindView(viewHolder: AbstractBadgeableDrawerItem.ViewHolder, payloads: List<Any?>) {
		super.bindView(viewHolder, payloads)
		val itemView = viewHolder.itemView
		val padding = itemView.resources.getDimensionPixelSize(R.dimen.material_drawer_vertical_padding)
		itemView.setPaddingRelative(2 * padding, itemView.paddingTop, padding, itemView.paddingBottom)
	}
}
