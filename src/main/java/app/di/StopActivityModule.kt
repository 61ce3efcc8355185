package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.StopActivity

/**
 * The [StopActivity] as the activity of its component.
 */
@Module
abstract class StopActivityModule {

    @Binds
    abstract fun bindActivity(activity: StopActivity): AppCompatActivity
}
