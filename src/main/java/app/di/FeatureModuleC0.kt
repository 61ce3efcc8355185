/*
 * Extends BaseModule and contributes no bindings to any component.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleC0 : BaseModule() {
}
