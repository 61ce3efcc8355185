package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.business

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DownloadMarker
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import java.io.IOException
import kotlin.jvm.Throws

/**
 * Defines functionality for deserializing home screen files.
 */
interface Deserializer {

    /**
     * @param marker defines the downloaded home screen file.
     *
     * @return Model object containing deserialized home screen widgets loaded in the home screen root object, or null.
     */
    @Throws(IOException::class)
    fun deserialize(marker: DownloadMarker): HomeScreenRoot?
}
