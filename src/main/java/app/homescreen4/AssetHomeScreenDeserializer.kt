/*
 * Reads the home screen definition from a JSON file bundled in the app assets and parses it into a
 * HomeScreenRoot with the injected Moshi adapter.
 */
package app.homescreen4

import android.content.res.AssetManager
import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.business.Deserializer
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import javax.inject.Inject

class AssetHomeScreenDeserializer @Inject constructor(
    private val adapter: JsonAdapter<HomeScreenRoot>,
    private val assetManager: AssetManager,
): Deserializer {

    companion object {
        const val HOMESCREEN_JSON_FILE_NAME = "other-assets/homescreen.json"
    }

    /**
     * The marker is ignored, so the same asset path is read on every call. A missing asset makes
     * open throw, and fromJson may return null; use closes the reader in both cases.
     */
    override fun deserialize(downloadMarker: DownloadMarker): HomeScreenRoot? {
        val json = assetManager.open(HOMESCREEN_JSON_FILE_NAME).bufferedReader().use { reader ->
            reader.readText()
        }
        return adapter.fromJson(json)
    }

}
