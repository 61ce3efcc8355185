/*
 * Supplies WorkManager for the injected Application. The provider is unscoped, but getInstance
 * returns the process-wide instance.
 */
package app.di2

import android.app.Application
import dagger.Module
import dagger.Provides
import androidx.work.WorkManager

@Module
class LocalBroadcastModule {
    @Provides
    fun provideLocalBroadcastManager(app: Application): WorkManager =
        WorkManager.getInstance(app)
}
