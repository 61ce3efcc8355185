/*
 * Empty module; including it contributes nothing to a component.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleI0: BaseModule() {}
