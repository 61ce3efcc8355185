package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity

/**
 * The [DebugActivity] as the activity of its component.
 */
@Module
abstract class DebugActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the DebugActivity.
     */
    @Binds
    abstract fun bindActivity(activity: DebugActivity): AppCompatActivity
}
