/*
 * Primary drawer item that, after the library binds its view, hides the icon view when no icon is
 * set and paints the row with the surface color resolved against the current theme.
 */
package app.navigation3

import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import de.wortundbildverlag.mobil.torvania.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem.ViewHolder
import app.ui.helpers.setInvisible

class ThemedDrawerItem : PrimaryDrawerItem() {
	override fun bindView(viewHolder: ViewHolder?, payloads: List<Any?>) {
		super.bindView(viewHolder, payloads)
		// A null view holder gets only the superclass binding.
		viewHolder?.itemView?.let {
			if (icon == null) {
				it.findViewById<ImageView>(R.id.material_drawer_icon)?.setInvisible()
			}
			it.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.surface, it.context.theme))
		}
	}
}
