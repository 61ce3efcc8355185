/*
 * Keeps the local AR marker set in line with the server and loads it into the ArMarkerMatcher.
 * downloadArConfig fetches the remote config. When it is newer than the version saved in
 * AppPreferences, the store is cleared, the config is written and each marker JPEG is downloaded.
 * Then every stored JPEG is loaded as a matcher reference and the new version is saved. resetCache
 * clears the store files and the saved version together.
 */
package app.ar

import androidx.annotation.VisibleForTesting
import app.torvania.support.AppPreferences
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.DownloadClient
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArApi
import norlator.mobile.wub.de.apothekeelixier.modules.ar.endpoints.ArConfig
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject

@ApplicationScope
class ArConfigSync @Inject constructor(
        private val api: ArApi,
        private val detector: ArMarkerMatcher,
        private val appPreferences: AppPreferences,
        private val arConfigRepository: ArConfigStore,
        @DownloadClient
        private val downloadHttpClient: OkHttpClient
) {

    companion object {
        /**
         * The same limit is passed to findJpegsByHeight when downloading and when loading, so both
         * steps ask the store for the same number of markers.
         */
        private val MAX_MARKERS = 240
    }

    /**
     * Compares lastModifiedAt.time with the saved version. After resetCache the saved value is 0,
     * so any config with a positive time counts as newer.
     */
    private fun ArConfig.isNewerThanCache(): Boolean {
        return lastModifiedAt.time > appPreferences.getArConfigVersion()
    }


    private fun hasStoredConfig(): Boolean {
        return arConfigRepository.readConfig() != null
    }

    private fun resetCache() {
        clearCache()
        appPreferences.setArConfigVersion(0)
    }

    /**
     * The error still reaches the subscriber. A missing JPEG file also wipes the store and the
     * version, so the next sync downloads everything again.
     */
    private fun reloadConfig(): Single<Boolean> {
        return Single.fromCallable { loadPatterns() }
                .doOnError { if (it is FileNotFoundException) resetCache() }
    }

    private fun loadPatterns(): Boolean {
        // Drops earlier references first so that markers from an older config can no longer be
        // matched.
        detector.clearReferences()

        detector.addReferences(
                arConfigRepository
                        .findJpegsByHeight(MAX_MARKERS)
                        .map { (marker, jpeg) ->
                            arConfigRepository.getJpegFile(jpeg)
                                    .inputStream()
                                    .buffered()
                                    .use { input ->
                                        detector.loadReference(input, marker.action.type, marker.action.url)
                                    }
                        }
        )
        return true
    }



    private fun downloadFiles(config: ArConfig) {
        clearCache()
        arConfigRepository.writeConfig(config)

        // Any failed request or write throws out of this loop, and the later JPEGs are not
        // fetched. downloadArConfig turns that exception into false.
        arConfigRepository
                .findJpegsByHeight(MAX_MARKERS)
                .forEach { (_, jpeg) ->
                    downloadHttpClient
                            .newCall(Request.Builder()
                                    .url(jpeg.url)
                                    .build())
                            .execute()
                            .also { response ->
                                if (!response.isSuccessful) {
                                    // The response is closed here because its body is never read
                                    // on this path.
                                    response.close()
                                    throw IOException("Marker download failed with HTTP ${response.code}")
                                }
                            }
                            .body!!
                            .byteStream()
                            .buffered()
                            .use { input ->
                                arConfigRepository
                                        .getJpegFile(jpeg)
                                        .outputStream()
                                        .buffered()
                                        .use { output ->
                                            input.copyTo(output)
                                        }
                            }
                }
    }

    @VisibleForTesting
    fun clearCache() {
        arConfigRepository.clearFolder()
    }

    /**
     * Errors from api.getArConfig are not caught here. Only the inner compare-and-download step
     * falls back to false.
     */
    fun downloadArConfig(): Single<Boolean> =
        api.getArConfig().flatMap { latestArConfig ->
            Single.just(latestArConfig)
                    .map { config ->
                        if (config.isNewerThanCache()) {
                            clearCache()
                            downloadFiles(config)
                            true
                        } else false
                    }
                    .onErrorReturn { false }
                    .flatMap { anythingDownloaded ->
                        when {
                            // Loads from disk both after a fresh download and when the cached
                            // config is still current. With nothing stored, the Single fails.
                            anythingDownloaded || hasStoredConfig() -> reloadConfig()
                            else -> Single.error(IllegalStateException("AR configuration is not accessble"))
                        }
                    }
                    .doOnSuccess {
                        // Runs only after reloadConfig succeeded, so the version is saved once the
                        // markers are in the matcher.
                        appPreferences.setArConfigVersion(latestArConfig.lastModifiedAt.time)
                    }
        }

}
