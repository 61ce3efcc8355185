/*
 * Builds a list adapter for issue descriptors with one view holder factory for IssueDescriptor.
 * Each holder it creates inflates the kiosk issue layout, loads previews through the given loader
 * and passes taps to the click listener. JvmName gives Java callers a class named
 * IssueAdapterFactory for this function.
 */
@file:JvmName("IssueAdapterFactory")

package app.issue

import android.view.ViewGroup
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory

fun createIssueAdapter(
    norlatorImageLoader: PreviewLoader,
    clickListener: (IssueDescriptor) -> Unit

): TypedViewHolderAdapter<IssueDescriptor> {
    return TypedViewHolderAdapter.Builder<IssueDescriptor>()
        .addFactory(object : ViewHolderFactory<IssueDescriptor>(IssueDescriptor::class.java) {
            override fun createViewHolder(parent: ViewGroup): TypedViewHolder<IssueDescriptor> {
                return IssueViewHolder(R.layout.li_issue_kiosk_item, parent, norlatorImageLoader, clickListener)
            }
        })
        .build()
}
