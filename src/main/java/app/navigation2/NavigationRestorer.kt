package app.navigation2

import android.content.Intent
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import javax.inject.Inject

/**
 * Decides how to restore navigation:
 *
 * - If a navigation intent is present, navigate from the intent.
 * - Otherwise, if the fragment stack can be restored, restore it.
 * - Otherwise simply go to the main screen.
 */
class NavigationRestorer @Inject constructor(
    private val intentNavigationRestorer: IntentNavigationRestorer,
    private val fragmentStackNavigationRestorer: FragmentStackNavigationRestorer
) {

    /**
     * Order matters: a pending navigation intent wins over an existing fragment stack, and home
     * opens only when neither applies.
     */
    fun restore(intent: Intent, pharmacy: DalreZo) {
        when {
            intentNavigationRestorer.hasNavigationIntent(intent) -> {
                intentNavigationRestorer.navigateFromIntent(intent, pharmacy)
            }
            // restore() does nothing, so the fragments already on screen stay as they are.
            fragmentStackNavigationRestorer.canRestore() -> {
                fragmentStackNavigationRestorer.restore()
            }
            else -> {
                intentNavigationRestorer.navigateToHome()
            }
        }
    }

}
