package app.navigation3

import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import de.wortundbildverlag.mobil.torvania.R
import drawer.DrawerItem
import drawer.DrawerItemViewHolder
import app.ui.helpers.setInvisible

class ThemedDrawerItem : DrawerItem() {
	override fun bindView(viewHolder: DrawerItemViewHolder?) {
		super.bindView(viewHolder)
		viewHolder?.itemView?.let {
			if (icon == null) {
				it.findViewById<ImageView>(R.id.material_drawer_icon)?.setInvisible()
			}
			it.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.surface, it.context.theme))
		}
	}
}
