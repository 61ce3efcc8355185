package app.di

import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * The [BaseActivity] as the activity of its component.
 */
@Module
abstract class BaseActivityModule {

    /**
     * Bindings that ask for AppCompatActivity get the BaseActivity.
     */
    @Binds
    abstract fun bindActivity(activity: BaseActivity): AppCompatActivity
}
