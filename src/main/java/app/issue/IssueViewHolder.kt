/*
 * Binds one issue descriptor into a kiosk list item. It sets the card's click listener, shows the
 * formatted name, toggles the new-issue badge and asks the preview loader to fill the image. Views
 * are looked up on every bind, so a recycled holder gets all four overwritten for the new
 * descriptor.
 */
package app.issue

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.recyclerview.adapter.TypedViewHolder
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrInvisible
import java.util.Locale

class IssueViewHolder(
    layoutId: Int,
    parent: ViewGroup,
    private val norlatorImageLoader: PreviewLoader,
    private val clickListener: (IssueDescriptor) -> Unit,
) : TypedViewHolder<IssueDescriptor>(layoutId, parent) {

    override fun bind(dataItem: IssueDescriptor) {
        val descriptor = dataItem

        // A new listener on each bind replaces the old one, so taps on a recycled card report the
        // current descriptor.
        itemView.findViewById<CardView>(ViewIds.issueCard).setOnClickListener(IssueClickListener(clickListener, descriptor))
        itemView.findViewById<TextView>(ViewIds.issueTitle).text =
            descriptor.getFormattedName(itemView.context, Locale.GERMAN)
        itemView.findViewById<TextView>(ViewIds.badgeNew).setVisibleOrInvisible(descriptor.isNewIssue())

        norlatorImageLoader.loadPreview(itemView.findViewById<ImageView>(ViewIds.image), descriptor)
    }
}
