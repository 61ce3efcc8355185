package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivity
import onboarding.OnboardingPageFragment

/**
 * The [OnboardingActivity] as the activity of its component, and the injector of its pages.
 */
@Module
abstract class OnboardingActivityModule {

    /**
     * Lets anything in this activity's component that asks for an AppCompatActivity receive this
     * OnboardingActivity.
     */
    @Binds
    abstract fun bindActivity(activity: OnboardingActivity): AppCompatActivity

    /**
     * Gives each OnboardingPageFragment its own injector in this activity's component.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnboardingPageFragment(): OnboardingPageFragment
}
