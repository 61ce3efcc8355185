/*
 * Moshi adapter turning an anchor string into AnchorPosition via fromAnchorString; toJson always
 * throws UnsupportedOperationException, so only decoding works.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui.style.AnchorPosition

object NorlatorAnchorTypeAdapter {
    @FromJson
    fun fromJson(anchorTypeString: String): AnchorPosition = AnchorPosition.fromAnchorString(anchorTypeString)

    @ToJson
    fun toJson(anchorType: AnchorPosition): String = throw UnsupportedOperationException()
}
