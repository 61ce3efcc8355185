package app.di

import androidx.appcompat.app.AppCompatActivity
import app.kiosk.debug.DebugKioskFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import norlator.mobile.wub.de.apothekeelixier.ui.kiosk.KioskActivity

/**
 * The [KioskActivity] as the activity of its component, with the injector of its issue list.
 */
@Module
abstract class KioskActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the KioskActivity.
     */
    @Binds
    abstract fun bindActivity(activity: KioskActivity): AppCompatActivity

    /**
     * The injector for the issue list shown in the kiosk.
     */
    @ContributesAndroidInjector
    abstract fun contributeDebugKioskFragment(): DebugKioskFragment
}
