/*
 * Provides the activity's support FragmentManager and pulls in ArActivityModule's bindings.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ArActivityModule
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module(includes = [ArActivityModule::class])
abstract class FragmentManagerModule : BaseModule() {
    @Module
    companion object FragmentManagerProvider {

        /**
         * Static, so it needs no module instance, and unscoped, so each injection reads the
         * manager from the activity again.
         */
        @JvmStatic
        @Provides
        fun provideFragmentManager(activity: AppCompatActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
