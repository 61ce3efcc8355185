/*
 * Stores a position info under a fixed key in a saved-state bundle.
 */
package app.streams

import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import javax.inject.Inject

class PositionInfoBundleSaver @Inject constructor() : (Bundle, PositionInfo?) -> Unit {
    override fun invoke(outState: Bundle, info: PositionInfo?) {
        // A null info is stored as null under the same key.
        outState.putParcelable("PositionInfo", info)
    }
}
