package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import io.reactivex.Observable as f_2
import io.reactivex.Single as h_2

interface HomeScreenStyleDownloader {

  fun availableHomeScreenStyle(customerNumber: String): h_2<HomeScreenVersion>

  fun refreshStyle(customerNumber: String, previousMarker: DownloadMarker): f_2<DownloadMarker>
}
