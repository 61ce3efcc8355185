/*
 * Wires the AR screen into dagger-android: the activity is offered as AppCompatActivity, and
 * GalleLinFragment gets its injector factory through the class-keyed map.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity

import androidx.appcompat.app.AppCompatActivity
import app.favourites.GalleLinFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.ui.ar.ArActivity

/**
 * The [ArActivity] and the injectors of the fragments it shows.
 */
@Module(
    subcomponents = [
        `ArActivityModule_ContributesGalleLinFragment$GalleLinFragmentSubcomponent`::class
    ]
)
abstract class ArActivityModule {

    /**
     * Any binding in this graph that asks for AppCompatActivity receives the ArActivity instance
     * itself.
     */
    @Binds
    abstract fun bindActivity(activity: ArActivity): AppCompatActivity

    /**
     * Keyed by the exact runtime class of the fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(GalleLinFragment::class)
    abstract fun bindGalleLinFragmentInjectorFactory(factory: `ArActivityModule_ContributesGalleLinFragment$GalleLinFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>
}
