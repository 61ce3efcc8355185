/*
 * Reads a saved PositionInfo from a Bundle under the "PositionInfo" key, passing the possibly null
 * result through getOrDefault.
 */
package app.streams

import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.getOrDefault
import javax.inject.Inject

class PositionInfoFromBundle @Inject constructor(): (Bundle) -> PositionInfo {
    override fun invoke(outState: Bundle): PositionInfo {
        return outState.getParcelable<PositionInfo>("PositionInfo").getOrDefault()
    }
}
