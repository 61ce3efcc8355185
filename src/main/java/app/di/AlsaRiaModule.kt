/*
 * Chooses which drugs list menu to inject based on the device type, and adds the developer toolbox
 * bindings.
 */
package app.di

import app.di2.DeveloperToolboxModule
import app.alsaria.AlwaysShowAddDrugsMenu
import app.alsaria.SettableDrugsMenu
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaMenu
import kotlin.jvm.JvmStatic

@Module(includes = [DeveloperToolboxModule::class])
abstract class AlsaRiaModule : BaseModule() {

    /**
     * The companion object is itself a module, so this abstract module can still offer a provider
     * method without an instance.
     */
    @Module
    companion object AlsaRiaProvider {

        @JvmStatic
        @Provides
        fun provideAlsaRiaMenu(deviceType: DeviceType): AlsaRiaMenu {
            // Unscoped, so each injection gets a new menu: the settable menu on tablets, otherwise
            // the always-show variant.
            return if (deviceType == DeviceType.TABLET) {
                SettableDrugsMenu()
            } else {
                AlwaysShowAddDrugsMenu()
            }
        }
    }
}
