/*
 * Stores whether onboarding has been shown in the default shared preferences and starts
 * OnboardingActivity until that flag is set. The flag persists across launches, while the subject
 * only carries changes made through markShown in the current process.
 */
package onboarding

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class OnboardingState @Inject constructor(
    @ForApplication private val appContext: Context
) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
    /**
     * Created with no initial value, so subscribers receive nothing until markShown is first
     * called, then the latest value on subscribing.
     */
    private val shownSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun observeShown(): Observable<Boolean> = shownSubject

    fun isShown() = prefs.getBoolean("KEY_IS_ONBOARDING_SHOWN", false)

    fun markShown() {
        // commit writes synchronously, so the isShown read on the next line already returns true.
        prefs.edit().putBoolean("KEY_IS_ONBOARDING_SHOWN", true).commit()
        shownSubject.onNext(isShown())
    }

    fun showIfNeeded(@ForActivity context: Context) {
        // Each call while the flag is unset starts the activity again; nothing here guards against
        // repeated starts.
        if (!isShown()) {
            OnboardingActivity.start(context)
        }
    }
}
