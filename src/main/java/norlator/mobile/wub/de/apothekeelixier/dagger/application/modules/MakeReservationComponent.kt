/*
 * Declares a Dagger subcomponent whose bindings come from MakeReservationFormatModule; the builder
 * needs no inputs, so a call to build() creates it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import dagger.Subcomponent
import app.di2.MakeReservationFormatModule

@Subcomponent(modules = [(MakeReservationFormatModule::class)])
interface MakeReservationComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): MakeReservationComponent
    }
}
