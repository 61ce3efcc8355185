/*
 * Shows a fragment by adding it to a container in one animated transaction, put on the back stack
 * under the tag unless turned off, and returns a handle whose dispose removes it. Adding leaves
 * fragments already in the container in place.
 */
package app.fragment.transition

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.fragments.DisposableFragment

import io.reactivex.disposables.Disposables

class FragmentReplacer(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    private val containerId: Int = R.id.mainViewFragmentsContainer,
    private val tag: String = fragment.javaClass.simpleName,
    private val addToBackstack: Boolean = true
) : DisposableFragment {
    private fun removeFragment() {
        // Unlike commit, this does not throw once the activity state is saved.
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun show(animations: TransitionAnimations): DisposableFragmentInfo {
        // The id is that of the back stack entry, or negative when the transaction was not added
        // to it.
        val transactionId = fragmentManager.beginTransaction()
            .setCustomAnimations(animations.enterAnimation, animations.exitAnimation, animations.popEnterAnimation, animations.popExitAnimation)
            .add(containerId, fragment)
            .apply { if (addToBackstack) addToBackStack(tag) }
            .commit()

        // Disposing takes the shown fragment out again.
        val disposable = Disposables.fromAction { removeFragment() }

        return DisposableFragmentInfo(disposable, transactionId)
    }
}
