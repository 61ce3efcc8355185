/*
 * Binds UserManagerImpl as UserManager, so requests for the interface get one application-scoped
 * implementation instance per component.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.user.business.UserManager
import app.user.UserManagerImpl

@Module
class UserManagerModule {
    @Provides
    @ApplicationScope
    fun provideUserManager(userManager: UserManagerImpl): UserManager = userManager
}
