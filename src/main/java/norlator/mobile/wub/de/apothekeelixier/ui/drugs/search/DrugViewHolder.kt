/*
 * Binds one drug to a list row: its title, a subtitle from the fragment's extractor, and a click
 * that hands the drug to the fragment's view model. The special-note text, separator and icon show
 * only for drugs that are not orderable and have a pzn.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import app.recyclerview.adapter.TypedViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

class DrugViewHolder(viewType: Int, parent: ViewGroup, private val fragment: DrugSearchFragment) : TypedViewHolder<Drug>(viewType, parent) {

    override fun bind(dataItem: Drug) {

        // The listener is set on every bind, so a recycled row drops its old listener and reports
        // the drug bound now.
        itemView.setOnClickListener {
            fragment.viewModel.onDrugSelected(dataItem)
        }

        itemView.findViewById<TextView>(ViewIds.title).text = dataItem.name
        itemView.findViewById<TextView>(ViewIds.subtitle).text = fragment.subtitleExtractor.getSubtitle(dataItem)

        val notOrderable = !dataItem.isOrderable

        itemView.findViewById<TextView>(ViewIds.special_note).setVisibleOrGone(notOrderable)
        itemView.findViewById<View>(ViewIds.special_note_separator).setVisibleOrGone(notOrderable)
        itemView.findViewById<ImageView>(ViewIds.special_note_icon).setVisibleOrGone(notOrderable)

        // Drugs without a PZN never show the special note.
        if (dataItem.pzn == null) {
            // This must come after the orderable toggles because it overrides them; a
            // non-orderable drug with a null pzn ends with all three views hidden.
            itemView.findViewById<TextView>(ViewIds.special_note).setVisibleOrGone(false)
            itemView.findViewById<View>(ViewIds.special_note_separator).setVisibleOrGone(false)
            itemView.findViewById<ImageView>(ViewIds.special_note_icon).setVisibleOrGone(false)
        }
    }
}
