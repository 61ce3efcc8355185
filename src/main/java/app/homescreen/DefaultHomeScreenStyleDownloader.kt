/*
 * Asks the layout storage API which style version a customer has, and downloads a style package as
 * a zip that it extracts into a directory of its own. File locations come from
 * HomeScreenFilesProvider and each download is named by TimestampProvider. The DownloadMarker it
 * emits points at the extracted directory, where HomeScreenRepository later reads homescreen.json.
 */
package app.homescreen

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.HomeScreenStyleDownloader
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenVersion
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.endpoints.LayoutStorageApi
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class DefaultHomeScreenStyleDownloader @Inject constructor(
    private val screenDownloaderFilesProvider: HomeScreenFilesProvider,
    private val layoutStorageApi: LayoutStorageApi,
    private val unzipper: UnzipStyleFunction,
    private val responseDownload: ZipResponseWriter,
    private val timestampProvider: TimestampProvider
) : HomeScreenStyleDownloader {
    private val tmpDirectory: File get() = screenDownloaderFilesProvider.tmpDirectory
    private val cacheUpdateDirectory: File get() = screenDownloaderFilesProvider.cacheUpdateDirectory
    private val timestamp: String get() = timestampProvider()
    private val filesUpdateDirectory: File get() = screenDownloaderFilesProvider.filesUpdateDirectory

    override fun availableHomeScreenStyle(customerNumber: String): Single<HomeScreenVersion> {
        return layoutStorageApi
            .checkAppStyle(customerNumber)
            .map(::HomeScreenVersion)
    }

    override fun refreshStyle(customerNumber: String, ignore: DownloadMarker): Observable<DownloadMarker> {
        return layoutStorageApi
            .getAppStyle(customerNumber)
            .map {
                // Read the timestamp only once, because the getter calls the provider each time;
                // two reads on either side of a minute boundary would give the zip and the
                // extraction directory different names.
                val timeStamp = timestamp
                // Writes the body to cacheUpdateDirectory/<timestamp>.zip and returns that file.
                val lastFile: File = responseDownload(it, cacheUpdateDirectory, timeStamp)
                val destinationDirectory = File(filesUpdateDirectory, timeStamp)
                // This runs inside map, so an exception here reaches subscribers as an error of
                // the returned Observable and no marker is emitted.
                unzipper(lastFile, tmpDirectory, destinationDirectory)
                val version = HomeScreenVersion(it).version
                // The marker is built by position: the path and false sit where
                // HomeScreenRepository.defaultMarker puts the asset path and true.
                DownloadMarker(
                    1,
                    timeStamp,
                    destinationDirectory.absolutePath,
                    false,
                    customerNumber,
                    version
                )
            }
            .toObservable()
    }
}
