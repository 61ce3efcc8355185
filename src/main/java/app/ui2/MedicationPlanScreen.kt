/*
 * Shows a GalleLinFragment built from a list of items in the injected fragment manager and returns
 * a Disposable that dismisses it. It also lets callers check whether a fragment of that type is
 * present under its tag.
 */
package app.ui2

import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.Disposables.fromAction
import app.favourites.GalleLinFragment
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MedicationPlanScreen @Inject constructor(
    private val fragmentManager: FragmentManager
) {

    /**
     * Using the class name as the tag lets isFragmentShown find what showMedicationPlan added.
     */
    private val fragmentTag: String get() = GalleLinFragment::class.java.name

    val isFragmentShown get() = fragmentManager.findFragmentByTag(fragmentTag) is GalleLinFragment

    private fun dismissFragment(fragment: GalleLinFragment) = fragment.dismissAllowingStateLoss()

    fun showMedicationPlan(items: List<Item>): Disposable {
        val fragment = GalleLinFragment.newInstance(items)

        fragment.show(fragmentManager, fragmentTag)

        return fromAction { dismissFragment(fragment) }
    }

}
