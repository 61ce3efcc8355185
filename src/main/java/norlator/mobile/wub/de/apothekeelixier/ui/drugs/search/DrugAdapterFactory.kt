/*
 * Creates a DrugViewHolder for Drug items, passing on the fixed view type and the fragment that
 * the holder uses for clicks and subtitles.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import android.view.ViewGroup
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug

class DrugAdapterFactory(private val viewType: Int, clazz: Class<Drug>, private val fragment: DrugSearchFragment) : ViewHolderFactory<Drug>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TypedViewHolder<Drug> {
        return DrugViewHolder(viewType, parent, fragment)
    }
}
