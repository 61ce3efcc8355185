/*
 * Checks connectivity first and starts the home-screen download only when OnlineStatusSingle emits
 * true; when offline it completes without downloading, so being offline is not an error.
 */
package app.factory.viewmodel

import app.streams.HomeScreenUpdateCompletable
import app.streams.OnlineStatusSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

class DownloadHomeScreenIfOnline @Inject constructor(
    private val downloadHomeScreenUseCase: HomeScreenUpdateCompletable,
    private val checkIsOnlineUseCase: OnlineStatusSingle,
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable {
        return checkIsOnlineUseCase
            .unscheduledStream()
            .flatMapCompletable { isOnline ->
                if (isOnline.not()) {
                    Completable.complete()
                } else {
                    // Errors from the download pass through to the subscriber.
                    downloadHomeScreenUseCase.start()
                }
            }
    }
}
