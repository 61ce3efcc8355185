package app.streams

import app.homescreen.HomeScreenStyleRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Loads the home screen style for the layout customer number using [HomeScreenStyleRepository]
 * and saves its version info using [HomeScreenVersionSaver].
 */
class HomeScreenStyleCacher @Inject constructor(
        private val layoutCustomerNumberUseCase: LayoutCustomerNumberUseCase,
        private val saveHomeScreenVersionInfo: HomeScreenVersionSaver,
        private val homeScreenStyleProvider: HomeScreenStyleRepository
) : IoMainCompletable0 {

    /**
     * singleElement gives an empty Maybe when no style is emitted, so nothing is saved and this
     * still completes. More than one emitted style makes it fail.
     */
    override fun unscheduledStream(): Completable {
        return layoutCustomerNumberUseCase.unscheduledStream()
            .flatMapCompletable { number ->
                homeScreenStyleProvider.latestHomeScreenStyle(number)
                    .singleElement()
                    .flatMapCompletable(saveHomeScreenVersionInfo::unscheduledStream)
            }
    }
}
