/*
 * Declares a Dagger subcomponent backed by CartListModule; the argument-free builder means build()
 * is the only step to create it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import dagger.Subcomponent
import app.di2.CartListModule

@Subcomponent(modules = [CartListModule::class])
interface CartListFragmentComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): CartListFragmentComponent
    }
}
