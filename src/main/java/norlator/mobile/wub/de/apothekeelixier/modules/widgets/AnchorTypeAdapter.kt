/*
 * Moshi adapter that reads an anchor-type JSON string into HomeScreenWidget.AnchorType through
 * getType; toJson always throws UnsupportedOperationException, so writing is unsupported.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

object AnchorTypeAdapter {
    @FromJson
    fun fromJson(anchorTypeString: String): HomeScreenWidget.AnchorType = HomeScreenWidget.AnchorType.getType(anchorTypeString)

    @ToJson
    fun toJson(anchorType: HomeScreenWidget.AnchorType): String = throw UnsupportedOperationException()
}
