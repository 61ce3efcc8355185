/*
 * Routes settings-related navigation targets. navigate logs a tracking event and shows the
 * matching settings section through SettingsNavigator with slide-up animations; for feedback it
 * opens a contact action instead. openUserDataDialog skips that mapping and always swaps in a new
 * user-data SettingsFragment. When the tracker is null, navigation still happens and nothing is
 * logged.
 */
package activity

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.torvania.support.AppPaths
import app.torvania.support.ContactIntents
import app.fragment.transition.FragmentReplacer
import app.fragment.transition.SlideUpAnimations
import app.settings.SettingsFragment
import app.settings.SettingsSection
import app.tracking.TrackingManager as AnalyticsTracker
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

/**
 * The activity supplies the support fragment manager and the context for toasts and contact
 * intents.
 */
class NavigationDispatcher @Inject constructor(
    private val activity: AppCompatActivity,
    private val trackingManager: AnalyticsTracker?
) {
    companion object {
        /**
         * Navigation targets grouped under settings. FEEDBACK is among them, although navigate
         * opens a contact action for it rather than a section.
         */
        val settingsNavigations = listOf(
            AppNavigation.SETTINGS,
            AppNavigation.SETTINGS_DATA_SAVE,
            AppNavigation.SETTINGS_MY_DATA,
            AppNavigation.SETTINGS_RESELECT_APO,
            AppNavigation.SETTINGS_DATA_USAGE,
            AppNavigation.SETTINGS_PIN,
            AppNavigation.IMPRINT,
            AppNavigation.PRIVACY,
            AppNavigation.SETTINGS_FEEDBACK,
            AppNavigation.ABOUT,
            AppNavigation.DEVELOPER
        )
    }

    /**
     * Returns false only for pharmacy reselection when AppPaths.isAvo is false. Every other target
     * returns true, even one that maps to no section and leaves the screen unchanged.
     */
    fun navigate(appNavigation: AppNavigation): Boolean {
        if (appNavigation == AppNavigation.SETTINGS_RESELECT_APO && !AppPaths.isAvo) return false

        val settingsNavigator =
            SettingsNavigator(activity.supportFragmentManager, SlideUpAnimations)
        if (appNavigation == AppNavigation.SETTINGS_FEEDBACK) {
            // Feedback first drops any nested settings page so the settings fragment is back at
            // its root. It then logs, opens the contact action, and reports its messages in a
            // short toast.
            settingsNavigator.popChildBackStack()

            when (appNavigation) {
                AppNavigation.SETTINGS -> trackingManager?.logSettings()
                AppNavigation.IMPRINT -> trackingManager?.logImprint()
                AppNavigation.SETTINGS_MY_DATA -> trackingManager?.logMyData()
                AppNavigation.SETTINGS_DATA_SAVE -> trackingManager?.logBackup()
                AppNavigation.PRIVACY -> trackingManager?.logPrivacy()
                AppNavigation.SETTINGS_FEEDBACK -> trackingManager?.logFeedback()
                AppNavigation.SETTINGS_DATA_USAGE -> trackingManager?.logUsageData()
                else -> {
                }
            }
            ContactIntents.launchContact(activity) { txt ->
                Toast.makeText(activity, txt, Toast.LENGTH_SHORT).show()
            }
            return true
        }

        // SETTINGS and SETTINGS_MY_DATA both map to USER_DATA. For example, SETTINGS calls
        // logSettings and then shows USER_DATA.
        val appNavigationSection = when (appNavigation) {
            AppNavigation.SETTINGS,
            AppNavigation.SETTINGS_MY_DATA -> SettingsSection.USER_DATA
            AppNavigation.SETTINGS_DATA_USAGE -> SettingsSection.TRACKING
            AppNavigation.IMPRINT -> SettingsSection.IMPRINT
            AppNavigation.SETTINGS_DATA_SAVE -> SettingsSection.EXPORT
            AppNavigation.PRIVACY -> SettingsSection.PRIVACY
            AppNavigation.SETTINGS_RESELECT_APO -> SettingsSection.YOUR_PHARMACY
            AppNavigation.SETTINGS_PIN -> SettingsSection.SECURITY
            AppNavigation.ABOUT -> SettingsSection.ABOUT
            AppNavigation.DEVELOPER -> SettingsSection.DEVELOPER

            else -> null
        }
        appNavigationSection?.run {
            when (appNavigation) {
                AppNavigation.SETTINGS -> trackingManager?.logSettings()
                AppNavigation.IMPRINT -> trackingManager?.logImprint()
                AppNavigation.SETTINGS_MY_DATA -> trackingManager?.logMyData()
                AppNavigation.SETTINGS_DATA_SAVE -> trackingManager?.logBackup()
                AppNavigation.PRIVACY -> trackingManager?.logPrivacy()
                AppNavigation.SETTINGS_FEEDBACK -> trackingManager?.logFeedback()
                AppNavigation.SETTINGS_DATA_USAGE -> trackingManager?.logUsageData()
                else -> {
                }
            }
            // Inside run, this is the mapped section, so a SettingsFragment that is already
            // visible switches to it instead of being replaced.
            settingsNavigator.showSection(this)
        }
        return true
    }

    /**
     * Unlike navigate, this always replaces the current fragment, even a visible SettingsFragment,
     * and logs nothing. finishOnSave is passed to the new fragment.
     */
    fun openUserDataDialog(finishOnSave: Boolean): Boolean {
        FragmentReplacer(
            activity.supportFragmentManager,
            SettingsFragment.newInstance(SettingsSection.USER_DATA, finishOnSave)
        )
            .show(SlideUpAnimations)

        return true
    }
}
