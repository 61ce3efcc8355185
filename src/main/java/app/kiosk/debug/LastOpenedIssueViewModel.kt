/*
 * Fetches the last opened issue descriptor once per request and reports the outcome through
 * LiveData: loadingState tracks the fetch, issueEvent carries the found descriptor, and errorEvent
 * carries a failure code. findLastOpenedIssue cancels any earlier fetch before starting a new one,
 * and onCleared cancels whatever is still running.
 */
package app.kiosk.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.utils.lifecycle.LiveEvent
import app.data.IssueDescriptorSingle
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideLoadingOnRun
import app.ui.helpers.ShowLoadingOnSubscribe
import app.ui.helpers.logErrorWithThrowable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class LastOpenedIssueViewModel
@Inject constructor(
    private val fetchLastOpenedIssueDescriptor: IssueDescriptorSingle
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>(false)
    val issueEvent = LiveEvent<IssueDescriptor>()
    val errorEvent = LiveEvent<LastOpenedIssueError>()
    // Starts already disposed, so the first dispose() call in findLastOpenedIssue does nothing.
    private var loadDisposable = Disposables.disposed()

    override fun onCleared() {
        super.onCleared()
        loadDisposable.dispose()
    }

    fun findLastOpenedIssue() {
        loadDisposable.dispose()
        // Loading is set on subscribe and cleared in doFinally, so it resets after success, error
        // or a dispose from a later call or onCleared.
        loadDisposable = fetchLastOpenedIssueDescriptor.start()
                .doOnSubscribe(FunctionConsumer(ShowLoadingOnSubscribe(loadingState)))
                .doFinally(HideLoadingOnRun(loadingState))
                .subscribe(
                        Consumer(issueEvent::dispatchValue),
                        Consumer {
                            // The error is logged with its throwable, and then only the fixed
                            // error code reaches observers.
                            logErrorWithThrowable("Failed to fetch elixir issue", it)
                            errorEvent.dispatchValue(LastOpenedIssueError.ERROR_FETCHING_ELIXIRS)
                        }
                )
    }

    enum class LastOpenedIssueError {
        ERROR_FETCHING_ELIXIRS
    }
}
