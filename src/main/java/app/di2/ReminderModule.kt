/*
 * Binds ReminderManager to ReminderManagerImpl at application scope, so every consumer of the
 * interface shares a single instance.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManagerImpl

@Module
class ReminderModule {

    @Provides
    @ApplicationScope
    fun provideReminderManager(reminderManager: ReminderManagerImpl): ReminderManager {
        return reminderManager
    }
}
