/*
 * Checks whether the activity's fragment stack already shows a screen beyond the home screen;
 * canRestore answers that, and restore then leaves the existing stack in place.
 */
package app.navigation2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.homescreen2.HomeScreenFragment
import app.ui.helpers.hasFragments
import com.bumptech.glide.manager.SupportRequestManagerFragment
import javax.inject.Inject

class FragmentStackNavigationRestorer @Inject constructor(
    private val appCompatActivity: AppCompatActivity
) {

    fun canRestore(): Boolean {
        return appCompatActivity.supportFragmentManager.hasFragments()
                && appCompatActivity.supportFragmentManager.hasDeepNavigationIntent()
    }

    fun restore() {
        // The fragment stack is left as it is.
    }


    /**
     * True when at least one fragment is neither the home screen nor Glide's request-manager
     * fragment, so home plus Glide alone gives false.
     */
    private fun FragmentManager.hasDeepNavigationIntent(): Boolean = fragments.let { fragments ->
        if (fragments.isEmpty()) false
        else fragments.any { it !is HomeScreenFragment && it !is SupportRequestManagerFragment }
    }

}
