/*
 * Shows a settings section. When a SettingsFragment is already on top of the fragment manager it
 * is reused; otherwise a new one is created with the given transition animation.
 */
package activity

import androidx.fragment.app.FragmentManager
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import app.settings.SettingsFragment
import app.settings.SettingsSection
import app.ui.helpers.currentFragment

/**
 * Manipulates settings dialogs.
 */
class SettingsNavigator(
    private val fragmentManager: FragmentManager,
    private val animation: TransitionAnimations
) {

    fun showSection(option: SettingsSection, finishOnSave: Boolean = false) {
        val current = fragmentManager.currentFragment()
        when (current) {
            is SettingsFragment -> current.showOption(option)
            else -> TransformingFragmentReplacer(fragmentManager, SettingsFragment.newInstance(option, finishOnSave))
                .show(animation)
        }
    }

    fun popChildBackStack() {
        val current = fragmentManager.currentFragment()
        if (current is SettingsFragment) {
            // Pops only when there is more than one child, so the root child page is never
            // removed.
            current.childFragmentManager.run { if (fragments.size > 1) popBackStack() }
        }
    }
}
