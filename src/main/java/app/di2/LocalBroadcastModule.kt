package app.di2

import android.app.Application
import dagger.Module
import dagger.Provides
import app.futures.ApplicationDependency

@Module
class LocalBroadcastModule {
    @Provides
    fun provideLocalBroadcastManager(app: Application): ApplicationDependency =
        ApplicationDependency.getInstance(app)
}
