/*
 * Extends BaseModule and declares no bindings of its own.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleF0: BaseModule() {}
