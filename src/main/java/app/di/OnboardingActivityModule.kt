package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity

/**
 * The [OnboardingActivity] as the activity of its component.
 */
@Module
abstract class OnboardingActivityModule {

    @Binds
    abstract fun bindActivity(activity: OnboardingActivity): AppCompatActivity
}
