/*
 * Creates view models for one activity component by looking up a Dagger-supplied provider for the
 * requested class.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import javax.inject.Inject
import javax.inject.Provider

@ActivityScope
class ActivityViewModelFactory @Inject constructor(
    private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact requested class as the key, so a subclass or superclass does
        // not match.
        val viewModelProvider = viewModels[modelClass]
        return viewModelProvider?.get() as T
    }
}
