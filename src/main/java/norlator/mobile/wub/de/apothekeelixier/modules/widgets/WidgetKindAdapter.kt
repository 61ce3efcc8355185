/*
 * Moshi adapter mapping widget kinds between JSON text and WidgetKind: reading goes through
 * getKindFromString, and writing emits kindText.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind

object WidgetKindAdapter {
    @FromJson
    fun fromJson(kindString: String): WidgetKind = WidgetKind.getKindFromString(kindString)

    @ToJson
    fun toJson(kind: WidgetKind): String = kind.kindText
}
