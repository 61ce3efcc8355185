package app.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class FragmentManagerModule : BaseModule() {
    @Module
    companion object FragmentManagerProvider {

        @JvmStatic
        @Provides
        fun provideFragmentManager(activity: AppCompatActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }
}
