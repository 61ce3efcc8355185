/*
 * Chainable Interval helpers: copy or clear the dosage only when the unit is "Stück" (copying
 * checks the other interval's unit), and set start and end hours; each returns its receiver.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Interval
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.IntervalFromTo

fun <T : Interval> T.copyPieceDosage(other: Interval): T {
    if (other.dosageUnit == "Stück") {
        this.dosage = other.dosage
    }
    return this
}

fun <T : Interval> T.clearPieceDosage(): T {
    if (dosageUnit == "Stück") {
        dosage = null
    }
    return this
}

fun IntervalFromTo.setStartAndEndHour(start: Int, end: Int): IntervalFromTo {
    startHour = start
    endHour = end
    return this
}
