/*
 * Moshi adapter mapping a font-name string to HomeScreenWidget.RobotoTypeface through
 * getTypefaceFromFontName; toJson always throws UnsupportedOperationException, so this adapter
 * only decodes typefaces.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.HomeScreenWidget

object FontTypefaceAdapter {
    @FromJson
    fun fromJson(fontTypefaceString: String): HomeScreenWidget.RobotoTypeface = HomeScreenWidget.RobotoTypeface.getTypefaceFromFontName(fontTypefaceString)

    @ToJson
    fun toJson(fontTypeface: HomeScreenWidget.RobotoTypeface): String = throw UnsupportedOperationException()
}
