/*
 * Dagger module with no bindings, so including it adds nothing to a component.
 */
package app.di3

import dagger.Module

@Module
internal abstract class ServiceModule {

}
