/*
 * Opens the drug search screen in its preorder mode as a dialog, with the CartContentsFragment
 * found in the fragment manager as its target, and returns a handle for closing it.
 */
package app.bravadex

import androidx.fragment.app.FragmentManager
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.SearchScreen
import app.ui.helpers.firstFragmentOf as findFragmentByClass
import app.ui.helpers.setTargetFragment
import app.ui.helpers.showIn
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class PreorderSearchDialog(
        private val fragmentManager: FragmentManager) {

    fun showSearchDialog(): Disposable {

        val fragment = DrugSearchFragment.newInstance(SearchScreen.Preorder)

        val dialog = fragment
                .setTargetFragment(fragmentManager.findFragmentByClass(CartContentsFragment::class))
                .showIn(fragmentManager)

        // Disposing the returned handle dismisses the dialog shown above.
        return Disposables.fromAction({ dialog.dismiss() })
    }

}
