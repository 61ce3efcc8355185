/*
 * Holds the developer list and a loading flag as LiveData, loads the list from the info source,
 * and runs long-press actions. Each real action is wrapped in a ReloadInfoAction, which reloads
 * the list when the action ends, and each subscription is handed to addLazyDisposable.
 */
package app.developer

import androidx.lifecycle.MutableLiveData
import app.ui.helpers.LoggingErrorConsumer
import app.streams.DeveloperInfoSource
import app.streams.PharmacyStorageScheduler
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import viewmodel.DisposableViewModel
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import javax.inject.Inject

@DeveloperToolbox
class DeveloperViewModel @Inject constructor(
    private val loadListInfoUseCase: DeveloperInfoSource,
    private val developerForceRefreshPharmacyLocationsUseCase: PharmacyStorageScheduler,
    private val forceReloadCalendarRemindersUseCase: ForceReloadCalendarReminders,
) : DisposableViewModel() {

  val infoLiveData = MutableLiveData<List<DeveloperInfo>>()
  val loadingLiveData = MutableLiveData<Boolean>()

  /**
   * NoneAction does nothing, so a long press that reaches here for a row without an action starts
   * no work.
   */
  fun performAction(action: DeveloperAction) = when (action) {
    DeveloperAction.ForceRefreshLocationsAction -> addLazyDisposable(
      ReloadInfoAction(
        developerForceRefreshPharmacyLocationsUseCase,
        this
      )
    )
    DeveloperAction.ReloadRemindersAction -> addLazyDisposable(
      ReloadInfoAction(
        forceReloadCalendarRemindersUseCase,
        this
      )
    )
    DeveloperAction.NoneAction -> Unit
  }

  /**
   * The loading flag is set on subscribe and cleared in doFinally, so it is cleared after success,
   * error or disposal; postValue lets the list be delivered from a background thread.
   */
  fun loadInfo() = addLazyDisposable {
    this.loadListInfoUseCase.start()
        .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingLiveData)))
        .doFinally(HideLoadingOnRun(loadingLiveData))
        .subscribe(
            { infoLiveData.postValue(it) },
            LoggingErrorConsumer("Could not load developer info") { it.printStackTrace() })
  }
}
