/*
 * Chooses which start-screen deque to emit. Non-universal apps get StartScreenQueueFactory's
 * queue; universal apps first ask FirstStartSingle and get AvoFirstTimeQueue's
 * Idle-then-Downloading deque on a first start, otherwise the factory's queue.
 */
package app.factory.viewmodel

import di.services.IsAppUniversalUseCase
import download.DownloadState as StartScreen
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class StartScreenQueue @Inject constructor(
    private val isAppUniversalUseCase: IsAppUniversalUseCase,
    private val isAvoStartFirstTimeUseCase: FirstStartSingle,
    private val splashAndHomeScreenQueUseCase: StartScreenQueueFactory,
    private val avoFirstTimeQueUseCase: AvoFirstTimeQueue
) : IoMainSingle0<Deque<StartScreen>> {

    override fun unscheduledStream(): Single<Deque<StartScreen>> {
        // isUniversal is read when unscheduledStream is called, not at subscription, so the branch
        // is fixed for the returned Single.
        return if (isAppUniversalUseCase.isUniversal()) {
            isAvoStartFirstTimeUseCase.unscheduledStream().flatMap { isAvoFirstStart ->
                if (isAvoFirstStart) {
                    avoFirstTimeQueUseCase.unscheduledStream()
                } else {
                    splashAndHomeScreenQueUseCase.unscheduledStream()
                }
            }
        } else {
            splashAndHomeScreenQueUseCase.unscheduledStream()
        }
    }
}
