/*
 * Turns the NAVIGATION_INTENT_EXTRA string on an intent into an AppNavigation target and passes
 * it, with the pharmacy, to PharmacyNavigator; callers are expected to check hasNavigationIntent
 * before calling navigateFromIntent.
 */
package app.navigation2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.PharmacyNavigator
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class IntentNavigationRestorer @Inject constructor(
    private val navigationHelper: PharmacyNavigator,
    private val appCompatActivity: AppCompatActivity
) {

    fun navigateToHome() {
        navigationHelper.openMainScreen()
    }

    fun hasNavigationIntent(intent: Intent): Boolean {
        // A missing, empty or blank extra all count as no navigation intent.
        return intent.hasExtra("NAVIGATION_INTENT_EXTRA") && intent.getStringExtra(
            "NAVIGATION_INTENT_EXTRA"
        )?.isNotBlank() == true
    }

    fun navigateFromIntent(intent: Intent, pharmacy: DalreZo) {
        val intentExtra = intent.getStringExtra("NAVIGATION_INTENT_EXTRA")
        val appNavigation =
            if (intentExtra != null) {
                AppNavigation.getByNavigationByIntent(appCompatActivity, intentExtra)
            } else {
                AppNavigation.HOMESCREEN
            }
        // Removing the extra after reading it makes hasNavigationIntent return false for this same
        // intent afterwards, so it is not acted on twice.
        intent.removeExtra("NAVIGATION_INTENT_EXTRA")
        navigationHelper.navigateTo(appNavigation, pharmacy)
    }

}
