/*
 * Extends BaseModule and declares no bindings of its own.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleJ0: BaseModule() {}
