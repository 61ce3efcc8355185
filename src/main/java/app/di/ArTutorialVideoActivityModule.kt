package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ArTutorialActivityModule
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArTutorialActivity

/**
 * The [ArTutorialActivity] as the activity of its component, with the injectors of its pages.
 */
@Module(includes = [ArTutorialActivityModule::class])
abstract class ArTutorialVideoActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get this activity. The page injectors come from the
     * included ArTutorialActivityModule.
     */
    @Binds
    abstract fun bindActivity(activity: ArTutorialActivity): AppCompatActivity
}
