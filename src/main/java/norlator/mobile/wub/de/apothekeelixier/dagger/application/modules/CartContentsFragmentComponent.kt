/*
 * Declares a Dagger subcomponent whose bindings come from CartContentsAdapterModule; its builder
 * takes no inputs, so build() alone creates it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import dagger.Subcomponent
import app.di2.CartContentsAdapterModule

@Subcomponent(modules = [(CartContentsAdapterModule::class)])
interface CartContentsFragmentComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): CartContentsFragmentComponent
    }
}
