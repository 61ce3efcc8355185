/*
 * Shows a fragment by replacing the container's current content in one animated, tagged
 * transaction, optionally put on the back stack, after first running a caller-supplied edit on the
 * fresh transaction. withTransform must be called before show to take effect, and dispose on the
 * returned handle removes the fragment again.
 */
package app.fragment.transition

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.fragments.DisposableFragment

import io.reactivex.disposables.Disposables

class TransformingFragmentReplacer(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    private val containerId: Int = R.id.mainViewFragmentsContainer,
    private val tag: String = fragment.javaClass.name,
    private val addToBackstack: Boolean = true
) : DisposableFragment {
    /**
     * Defaults to returning the transaction unchanged.
     */
    private var transform: FragmentTransaction.() -> FragmentTransaction = { this }

    private fun removeFragment() {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Overwrites any earlier transform rather than chaining onto it, and returns this so calls can
     * be chained.
     */
    fun withTransform(before: FragmentTransaction.() -> FragmentTransaction): TransformingFragmentReplacer {
        transform = before
        return this
    }

    override fun show(animations: TransitionAnimations): DisposableFragmentInfo {
        // The transform sees the transaction before the animations and the replace are added; the
        // returned id is negative when there is no back stack entry.
        val transactionId = transform(fragmentManager.beginTransaction())
            .setCustomAnimations(animations.enterAnimation, animations.exitAnimation, animations.popEnterAnimation, animations.popExitAnimation)
            .replace(containerId, fragment, tag)
            .apply { if (addToBackstack) addToBackStack(tag) }
            .commit()

        // Disposing takes the shown fragment out again.
        val disposable = Disposables.fromAction { removeFragment() }

        return DisposableFragmentInfo(disposable, transactionId)
    }
}
