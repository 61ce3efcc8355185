package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivityL

/**
 * The [OnboardingActivityL] as the activity of its component.
 */
@Module
abstract class OnboardingActivityLModule {

    @Binds
    abstract fun bindActivity(activity: OnboardingActivityL): AppCompatActivity
}
