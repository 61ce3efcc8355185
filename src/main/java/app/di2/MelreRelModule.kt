package app.di2

import android.content.Context
import app.melrerel.MelreRelFragment
import app.melrerel.MelreRelNavigator
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation

@Module
abstract class MelreRelModule {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideMelreRelNavigation(
                melreRelRootFragment: MelreRelFragment,
                @ForActivity context: Context
        ): MelreRelScreenNavigation {
            return MelreRelNavigator(melreRelRootFragment.childFragmentManager, context)
        }
    }
}
