/*
 * Parcelable pair of account type and id, where id defaults to 0 when omitted.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SystemCalendarDescriptor(val accountType: String, val id: Long = 0) : Parcelable
