/*
 * Declares no bindings, so including it changes no component.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleE: BaseModule() {
}
