/*
 * Binds the App instance to Application, so any injection of Application receives the App.
 */
package bindings

import android.app.Application
import dagger.Binds
import dagger.Module
import norlator.mobile.wub.de.apothekeelixier.App

/**
 * The [App] as [Application].
 */
@Module
abstract class ExtraBindingsModule {

    @Binds
    abstract fun bindApplication(app: App): Application
}
