/*
 * Bundles an item, its reminder and an available amount into one parcelable value, so all three
 * travel together between components.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import android.os.Parcelable
import androidx.annotation.Keep
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ReminderUpdate(
    val item: Item,
    val reminder: Reminder,
    val availableAmount: Double
) : Parcelable
