/*
 * Opens the planner screen. It reads the planner entry's navigation URI string with the
 * activity-scoped context and passes that string to MainActivity's navigation.
 */
package app.favourites

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class PlannerNavigator @Inject constructor(@ForActivity private val context: Context) {

    fun openPlanner() {
        MainActivity.navigateTo(context, context.getString(AppNavigation.PLANNER.intentNavigationUri))
    }
}
