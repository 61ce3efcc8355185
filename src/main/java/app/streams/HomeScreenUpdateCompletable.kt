package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Caches the latest home screen style when the online version is compatible with the app
 * and newer than the local one.
 */
class HomeScreenUpdateCompletable @Inject constructor(
        private val cacheLatestHomeScreenStyleUseCase: HomeScreenStyleCacher,
        private val onlineCompatibleWithAppUseCase: OnlineHomeScreenVersionCheck,
        private val onlineHomeScreenIsNewerThanLocalUseCase: OnlineStyleVersionUpdateCheck
) : IoMainCompletable0 {

    override fun unscheduledStream(): Completable {
        // The newer check runs even when the version is incompatible. Its result is ANDed away, so
        // caching happens only when both checks are true.
        return onlineCompatibleWithAppUseCase.unscheduledStream()
            .flatMap { compatible ->
                onlineHomeScreenIsNewerThanLocalUseCase.unscheduledStream().map { compatible && it }
            }
            .flatMapCompletable { newer ->
                if (newer) cacheLatestHomeScreenStyleUseCase.unscheduledStream()
                else Completable.complete()
        }
    }
}
