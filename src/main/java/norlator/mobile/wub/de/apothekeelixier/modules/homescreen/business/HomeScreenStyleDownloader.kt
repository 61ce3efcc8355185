/*
 * Declares how home screen styles are fetched per customer number: a one-shot query of the
 * available style version, and a refresh stream of download markers that starts from a previous
 * marker.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import io.reactivex.Observable
import io.reactivex.Single

interface HomeScreenStyleDownloader {

  fun availableHomeScreenStyle(customerNumber: String): Single<HomeScreenVersion>

  fun refreshStyle(customerNumber: String, previousMarker: DownloadMarker): Observable<DownloadMarker>
}
