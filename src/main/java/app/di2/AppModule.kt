/*
 * Dagger module that brings in LocalBroadcastModule's bindings and declares none of its own.
 */
package app.di2

import dagger.Module

@Module(
    includes = [
        LocalBroadcastModule::class
    ]
)
abstract class AppModule
