/*
 * Declares a Dagger module without bindings, so installing it changes nothing.
 */
package app.di2

import dagger.Module

@Module
abstract class EmptyModule2 {

}
