/*
 * Moshi adapter that reads a JSON integer, not a string, into HomeScreenWidget.FontAlignment via
 * fromInt; toJson always throws UnsupportedOperationException, so encoding is unsupported.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

object FontAlignmentAdapter {
    @FromJson
    fun fromJson(fontAlignmentInt: Int): HomeScreenWidget.FontAlignment = HomeScreenWidget.FontAlignment.fromInt(fontAlignmentInt)

    @ToJson
    fun toJson(fontAlignment: HomeScreenWidget.FontAlignment): String = throw UnsupportedOperationException()
}
