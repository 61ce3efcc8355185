/*
 * Parcelable widget whose flags choose whether the master widget shows offers and news;
 * HomeScreenDefinition.widgetsProper places such widgets last.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain

import android.os.Parcel
import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeScreenMasterWidget : Widget() {
    var offers = false
    var news = false

    @Deprecated("Services should not appear on master widget any more: " +
            "https://jira.example/browse/WUB-23475")
    var services = false
}
