package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.modules.onboarding.OnboardingActivityL
import onboarding.OnboardingPageFragment

/**
 * The [OnboardingActivityL] as the activity of its component, and the injector of its pages.
 */
@Module
abstract class OnboardingActivityLModule {

    /**
     * Lets anything in this activity's component that asks for an AppCompatActivity receive this
     * OnboardingActivityL.
     */
    @Binds
    abstract fun bindActivity(activity: OnboardingActivityL): AppCompatActivity

    /**
     * Gives each OnboardingPageFragment its own injector in this activity's component.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnboardingPageFragment(): OnboardingPageFragment
}
