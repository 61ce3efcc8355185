package app.di2

import dagger.Module

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
class EmptyModule {
}
