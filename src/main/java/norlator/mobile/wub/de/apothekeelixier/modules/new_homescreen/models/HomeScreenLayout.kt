/*
 * Layout read from the keys backgroundImage and widgets; an absent key yields null or an empty
 * widget list respectively.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeScreenLayout(
    @Json(name = "backgroundImage")
    override val backgroundImage: String? = null,
    @Json(name = "widgets")
    override val widgets: List<NewHomeScreenWidget> = emptyList()
) : HomeScreenLayoutInterface
