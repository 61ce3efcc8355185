package app.di

import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivityL

/**
 * The tablet [MainActivityL]: it is a [MainActivity] and shows the same screens.
 */
@Module(includes = [MainActivityModule::class])
abstract class MainActivityLModule {

    /**
     * Wherever MainActivity is requested, the tablet activity is supplied, so the included
     * MainActivityModule bindings apply to it unchanged.
     */
    @Binds
    abstract fun bindMainActivity(activity: MainActivityL): MainActivity
}
