/*
 * Reads homescreen.json from the directory that a download marker points to and parses it into a
 * HomeScreenRoot with the injected Moshi adapter.
 */
package app.homescreen4

import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.business.Deserializer
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import java.io.File
import javax.inject.Inject

class FileHomeScreenDeserializer @Inject constructor(
    private val adapter: JsonAdapter<HomeScreenRoot>,
) : Deserializer {

    companion object {
        const val HOMESCREEN_FILE = "homescreen.json"
    }

    override fun deserialize(marker: DownloadMarker): HomeScreenRoot? {
        // The file must sit directly under rootPath. If it is missing, inputStream throws
        // FileNotFoundException, and use closes the reader whether reading succeeds or fails.
        val file = File(marker.rootPath, HOMESCREEN_FILE)
        val json = file.inputStream().bufferedReader().use { reader ->
            reader.readText()
        }
        return adapter.fromJson(json)
    }

}
