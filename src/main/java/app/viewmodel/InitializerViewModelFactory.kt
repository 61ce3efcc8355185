/*
 * Builds view models from a fixed list of initializers, each matched to the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // the last matching initializer wins
        var viewModel: T? = null
        // Every initializer is checked, and each one whose class equals the request is invoked in
        // turn.
        for (initializer in initializers) {
            // Class equality is exact, so an initializer registered for a superclass never
            // matches.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Nothing matched, or every match yielded null. For example, requesting a class with no
        // registered initializer reaches the exception.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
