/*
 * Extension helpers that query and change a FragmentManager's fragments and back stack. The
 * current fragment is looked up by the top back-stack entry's name, used as a fragment tag. If
 * that finds nothing, the last visible fragment is used instead. Back presses walk the fragment
 * tree depth-first, so nested FragmentOnBackPressed fragments get the event before the stack is
 * popped.
 */
package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import norlator.mobile.wub.de.apothekeelixier.ui.fragments.FragmentOnBackPressed
import kotlin.reflect.KClass

fun <T : Fragment> FragmentManager.hasFragmentOf(
        klass: Class<T>, predicate: (T) -> Boolean) = fragments.filterIsInstance(klass).any { predicate(it) }

/**
 * Pops back to the oldest entry (index 0) inclusively, which clears the whole back stack; an empty
 * stack is left alone.
 */
fun FragmentManager.popTopBackStack() {
    if (backStackEntryCount > 0) {
        val backStackEntry: FragmentManager.BackStackEntry = getBackStackEntryAt(0)
        popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun FragmentManager.isCurrentFragment(clas: KClass<*>): Boolean = clas.isInstance(currentFragment())

/**
 * Throws NoSuchElementException when no fragment matches; the unchecked cast holds because of the
 * isInstance test.
 */
fun <T : Fragment> FragmentManager.firstFragmentOf(
    klazz: KClass<T>
): T = fragments.first {
    klazz.isInstance(it)
}.let {
    it as T
}

/**
 *  Recursively get all fragments within a [FragmentManager] and the child fragment managers
 *  of its fragments, matching a given `predicate`.
 */
fun FragmentManager.collectFragmentsRecursive(predicate: (Fragment) -> Boolean): List<Fragment> =
    fragments.mapNotNull {
        // Each fragment comes before its own descendants in the result, so a parent is offered the
        // back press before its children.
        val filterResult = if (predicate(it)) listOf(it) else emptyList()
        return@mapNotNull filterResult + it.childFragmentManager.collectFragmentsRecursive(predicate)
    }.flatten()

fun FragmentManager.isBackStackEmpty(): Boolean = backStackEntryCount == 0

fun FragmentManager.hasFragments(): Boolean = fragments.isNotEmpty()

fun clearFragments(fragmentManager: FragmentManager) = fragmentManager.popTopBackStack()

fun FragmentManager.isBackStackNotEmpty(): Boolean = !isBackStackEmpty()

fun FragmentManager.currentFragment() = topBackstackFragment()
        ?: fragments.lastOrNull { it.isVisible() || it.getUserVisibleHint() }

fun FragmentManager.topBackStackEntry(): FragmentManager.BackStackEntry =
    getBackStackEntryAt((backStackEntryCount - 1).coerceAtLeast(0))

/**
 * Assumes each back-stack entry is named with its fragment's tag; a name with no matching tag
 * gives null.
 */
fun FragmentManager.topBackstackFragment() =
        if (isBackStackEmpty().not()) findFragmentByTag(topBackStackEntry().name) else null

infix fun FragmentManager.hasFragmentInstanceOf(klazz: KClass<out Fragment>): Boolean =
    fragments.any { klazz.isInstance(it) }

infix fun FragmentManager.popBackStackById(transactionCommitId: Int) {
    popBackStack(transactionCommitId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * any stops at the first fragment whose onBackPressed returns true, so at most one consumes the
 * press; otherwise the stack is popped, and the result says whether anything handled it.
 */
fun FragmentManager.handleBackPressed() = collectFragmentsRecursive { it is FragmentOnBackPressed }
        .any { (it as FragmentOnBackPressed).onBackPressed() } || popBackStackImmediate()

/**
 * Registers a lifecycle callback that invokes [onFragmentViewDestroyedCallback] for the
 * `targetFragment` and then unregisters itself.
 */
fun FragmentManager.onTargetFragmentViewDestroyed(
    targetFragment: Fragment,
    onFragmentViewDestroyedCallback: Fragment.() -> Unit
) = apply {
    val callback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            if (targetFragment == f) {
                onFragmentViewDestroyedCallback(f)
                // Unregistering after the first match makes the callback run only once.
                unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }
    // false means only fragments held directly by this manager are seen, not those in child
    // managers.
    registerFragmentLifecycleCallbacks(callback, false)
}
