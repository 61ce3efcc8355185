/*
 * Loads the list of settings sections once through VisibleTabsSingle and publishes the outcome as
 * a LoadState, either the sections or the error.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.streams.VisibleTabsSingle
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SettingsListViewModel @Inject constructor(
    private val loadSettingsListUseCase: VisibleTabsSingle
) : ViewModel() {

    private val settingsListState = MutableLiveData<LoadState>()
    val settingsList: LiveData<LoadState> = settingsListState

    /**
     * Starts out disposed, so the first dispose() call has no effect.
     */
    private var loadDisposable: Disposable = Disposables.disposed()

    fun loadSettingOptions() {
        // After an Error, or before any result, a new call starts the load again.
        if (settingsListState.value is LoadState.Success) return // No need to load the list more than once

        loadDisposable.dispose()
        loadDisposable = loadSettingsListUseCase.start()
                .subscribe({ settingsListState.value = LoadState.Success(it) },
                        LoggingErrorConsumer("Could not load settings list", {
                            settingsListState.value = LoadState.Error(it)
                            it.printStackTrace()
                        }))
    }

    sealed class LoadState {
        data class Success(val options: List<SettingsSection>) : LoadState()
        data class Error(private val throwable: Throwable) : LoadState()
    }
}
