package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.arvideo.ArVideoActivity

/**
 * The [ArVideoActivity] as the activity of its component.
 */
@Module
abstract class ArVideoActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the ArVideoActivity.
     */
    @Binds
    abstract fun bindActivity(activity: ArVideoActivity): AppCompatActivity
}
