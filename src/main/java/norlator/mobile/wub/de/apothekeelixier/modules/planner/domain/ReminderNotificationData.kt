/*
 * Carries what a reminder notification shows as a parcel. The secondary constructor copies amount,
 * dosage unit and pzn from the intake reminder's drugConsumption, and the drug name is passed in
 * separately.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import android.os.Parcelable
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.IntakeReminder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReminderNotificationData(
    val drugName: String,
    val dosage: Double?,
    val dosageText: String?,
    val pzn: String?
) : Parcelable {
    constructor(intakeReminder: IntakeReminder, name: String) : this(
        name,
        intakeReminder.drugConsumption.amount,
        intakeReminder.drugConsumption.dosageUnit,
        intakeReminder.drugConsumption.pzn
    )
}
