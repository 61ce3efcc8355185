/*
 * Dagger module that provides the branch list adapter for the picker fragment, built by
 * createBranchAdapter from that fragment's branchPickedListener so the adapter can hand picked
 * branches back to it.
 */
package app.preorder2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PreorderBranches
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

@Module
class PreorderBranchModule {

    @Provides
    fun providesBranchAdapter(fragment: PreorderBranchPickerFragment): TypedViewHolderAdapter<PreorderBranches.PreorderBranch> = createBranchAdapter(
        fragment.branchPickedListener
    )
}
