/*
 * Stores two DownloadMarkers in preferences as JSON, an active one and a pending update, and loads
 * the HomeScreen JSON that each points at, from bundled assets or from a downloaded directory.
 * promoteUpdateStyleMarker moves the pending marker to the active key. Reads fall back to
 * defaultMarker, and a marker whose screen fails to load is deleted so that later reads take the
 * fallback.
 */
package app.homescreen

import android.content.Context
import app.torvania.support.AppPreferences
import app.torvania.support.Logger
import app.config.BundledStyle
import com.google.gson.Gson
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreen
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.Version
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject

@ApplicationScope
class HomeScreenRepository @Inject constructor(
    @ForApplication private val appContext: Context,
    private val appPreferences: AppPreferences,
    private val gson: Gson,
    private val homescreenPreferenceDelegate: HomeScreenVersionDelegate
) {
    var homeScreenVersion by homescreenPreferenceDelegate

    /**
     * Opens the bundled asset when isAsset is set, otherwise rootPath/homescreen.json. A missing
     * file gives null, and any open or parse exception is caught and also gives null. The parsed
     * screen keeps the marker it came from.
     */
    private fun loadScreen(marker: DownloadMarker?): HomeScreen? {
        if (marker == null) return null
        return try {
            val reader: InputStream? = if (marker.isAsset) {
                appContext.assets.open("other-assets/homescreen.json")
            } else {
                val file = File(marker.rootPath, "homescreen.json")
                if (file.exists()) FileInputStream(file) else null
            }
            reader
                ?.let { stream -> gson.fromJson(InputStreamReader(stream), HomeScreen::class.java) }
                ?.apply { this.marker = marker }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the marker stored under [key]. A stored marker with version 0 is removed
     * and [defaultMarker] is returned instead.
     */
    private fun loadMarker(key: String, defaultMarker: DownloadMarker?): DownloadMarker? {
        return appPreferences
            .getStringOrNull(key)
            ?.let { json ->
                val marker = gson.fromJson(json, DownloadMarker::class.java)
                // A version of 0 counts as invalid, so the key is cleared and later reads go
                // straight to the default.
                if (marker.version == 0) {
                    removeKey(key)
                    defaultMarker
                } else {
                    marker
                }
            }
            ?: defaultMarker
    }

    /**
     * The return type is Nothing? so the call can stand on the right of an elvis, as in
     * getUpdatedHomeScreen.
     */
    private fun removeKey(key: String): Nothing? {
        appPreferences.putString(key, null)
        return null
    }

    /**
     * Guaranteed to return a valid Homescreen
     */
    fun getHomeScreen(): HomeScreen {
        val homeScreen = loadScreen(getActiveMarker())
        // If the active screen can't load, its key is cleared and the bundled default is used;
        // checkNotNull throws IllegalStateException if even that fails.
        return homeScreen ?: run {
            removeKey(HOMESCREEN_MARKER)
            checkNotNull(loadScreen(defaultMarker))
        }
    }

    fun getActiveMarker(): DownloadMarker {
        // Because the default passed here is non-null, loadMarker can't return null, so this check
        // does not throw.
        return checkNotNull(loadMarker(HOMESCREEN_MARKER, defaultMarker))
    }

    fun getUpdatedHomeScreen(): HomeScreen? {
        val updateStyleMarker = getUpdateStyleMarker()
        return updateStyleMarker?.let {
            val homeScreen = loadScreen(it)
            // An update whose screen fails to load is deleted, so a later promote finds nothing to
            // move.
            homeScreen ?: removeKey(HOMESCREEN_MARKER_UPDATE)
            homeScreen
        }
    }

    fun getUpdateStyleMarker(): DownloadMarker? {
        return loadMarker(HOMESCREEN_MARKER_UPDATE, null)
    }

    fun setUpdateStyleMarker(updateStyleMarker: DownloadMarker) {
        appPreferences.putString(HOMESCREEN_MARKER_UPDATE, gson.toJson(updateStyleMarker))
    }

    /* Moves the stored update style marker to the active marker key.
     */
    fun promoteUpdateStyleMarker() {
        // Copies the stored JSON string without parsing it, and does nothing when no update is
        // pending.
        val markerString = appPreferences.getStringOrNull(HOMESCREEN_MARKER_UPDATE) ?: return
        Logger.warn("Updated style marker set $markerString")
        appPreferences.putString(HOMESCREEN_MARKER_UPDATE, null)
        appPreferences.putString(HOMESCREEN_MARKER, markerString)
    }

    companion object {
        private const val HOMESCREEN_MARKER = "e778jy5grthdsfsdf34tffgh"
        private const val HOMESCREEN_MARKER_UPDATE = "efvertg45grthdfgadgsssss"

        val defaultMarker = DownloadMarker(
            1,
            BundledStyle.timestamp.toString(),
            "/android_asset/other-assets/",
            true,
            null,
            Version("null")
        )
    }
}
