/*
 * Weekday constants in Monday-to-Sunday order, so MON has ordinal 0 and SUN has ordinal 6.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import androidx.annotation.Keep

@Keep
enum class DayOfWeekEntity {
    MON, TUE, WED, THU, FRI, SAT, SUN
}
