/*
 * Provides a stateless singleton screen widget that Parcelize can write to and read from a Parcel,
 * with its position fixed at NONE.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import kotlinx.android.parcel.Parcelize

@Parcelize
object EmptyNorlatorScreenWidget :
    NorlatorScreenWidget {

    override val position: NorlatorPosition = NorlatorPosition.NONE
    /**
     * Zero flags that the parceled content holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
