/*
 * Binds nothing itself; including it brings in MoshiModule's bindings.
 */
package app.di

import dagger.Module

@Module(includes =
[MoshiModule::class]
)
abstract class FeatureModuleD0: BaseModule() {
}
