/*
 * Turns a NavigationAction into a screen navigation call on the fragment.
 */
package dalrezo

import dalrezo.DalreZoViewModel.NavigationAction

internal class NavigationActionLambda(
    private val fragment: MelreRelDetailsFragment
) : (NavigationAction) -> Unit {

    override fun invoke(action: NavigationAction) {

        onNavigationAction(action)
    }

    fun onNavigationAction(action: NavigationAction) {

        when (action) {

            // Every value other than GO_BACK, currently only RESTART_APP, restarts the app.
            NavigationAction.GO_BACK -> fragment.screenNavigation.hideDalreZo()
            else -> fragment.screenNavigation.restartApp()
        }
    }
}
