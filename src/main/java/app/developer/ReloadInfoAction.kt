/*
 * Wraps an IoMainCompletable0 as a lambda that starts it, showing the view model's loading flag
 * while it runs and hiding it afterwards.
 */
package app.developer

import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.FunctionConsumer
import app.ui.helpers.HideProgressOnRun
import app.ui.helpers.ShowProgressOnSubscribe
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.disposables.Disposable

class ReloadInfoAction(
  private val completable: IoMainCompletable0,
  private val viewModel: DeveloperViewModel,
) : () -> Disposable {

  /**
   * Both success and failure call loadInfo, so the list is refreshed even when the action fails;
   * on failure the error is also printed.
   */
  override fun invoke(): Disposable = completable.start()
      .doOnSubscribe(FunctionConsumer(ShowProgressOnSubscribe(viewModel.loadingLiveData)))
      .doFinally(HideProgressOnRun(viewModel.loadingLiveData))
      .subscribe(
          { viewModel.loadInfo() },
          LoggingErrorConsumer(
              "Could not reload w/ ${completable::class.java.name}") {
            it.printStackTrace()
            viewModel.loadInfo()
          })
}
