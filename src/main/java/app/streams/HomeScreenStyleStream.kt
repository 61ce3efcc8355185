/*
 * Runs two lookups in sequence, feeding the customer number from LayoutCustomerNumberUseCase into
 * HomeScreenStyleDownloader.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenStyleDownloader
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import io.reactivex.Single
import javax.inject.Inject

/** Loads the available [HomeScreenVersion] for the customer number of the layout. */
class HomeScreenStyleStream @Inject constructor(
    private val layoutCustomerNumberUseCase: LayoutCustomerNumberUseCase,
    private val homeScreenDownloader: HomeScreenStyleDownloader
) : IoMainSingle0<HomeScreenVersion> {

    /**
     * The downloader is called only after the customer number Single succeeds; if that lookup
     * fails, the Single ends with its error and the download is skipped.
     */
    override fun unscheduledStream(): Single<HomeScreenVersion> =
        layoutCustomerNumberUseCase.unscheduledStream()
            .flatMap { customerNumber -> homeScreenDownloader.availableHomeScreenStyle(customerNumber) }
}
