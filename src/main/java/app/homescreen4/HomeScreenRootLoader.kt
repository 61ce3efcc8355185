/*
 * Loads the active home screen definition by choosing the deserializer that the marker's isAsset
 * flag selects.
 */
package app.homescreen4

import app.homescreen.HomeScreenRepository
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import javax.inject.Inject

class HomeScreenRootLoader @Inject constructor(
    private val assetsHomeScreenDeserializer: AssetHomeScreenDeserializer,
    private val filesHomeScreenDeserializer: FileHomeScreenDeserializer,
    private val styleRepo: HomeScreenRepository
) {

    fun load(): HomeScreenRoot? {
        val marker = styleRepo.getActiveMarker()
        // Returns the chosen deserializer's result unchanged, whether that is null or a thrown
        // exception.
        val root = if (marker.isAsset) {
            assetsHomeScreenDeserializer.deserialize(marker)
        } else {
            filesHomeScreenDeserializer.deserialize(marker)
        }
        return root
    }
}
