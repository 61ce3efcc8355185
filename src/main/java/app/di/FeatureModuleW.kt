/*
 * Extends BaseModule and adds no bindings of its own.
 */
package app.di

import dagger.Module

@Module
abstract class FeatureModuleW : BaseModule() {
}
