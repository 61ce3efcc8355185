/*
 * Picks the reminders menu variant to inject from the device type.
 */
package app.di

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersMenuAlwaysAdd
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersMenuWithAdd
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.RemindersRootViewModel

@Module
class RemindersModule {

    @Provides
    fun provideRemindersMenu(deviceType: DeviceType, viewModel: RemindersRootViewModel): RemindersMenu {
        // Each injection gets a new menu. Tablets get the variant with an add entry, and all other
        // device types get the always-add variant.
        return if (deviceType == DeviceType.TABLET) RemindersMenuWithAdd() else RemindersMenuAlwaysAdd()
    }
}
