/*
 * Three tracking periods; @Keep stops code shrinking from removing or renaming them.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.tracking.model

import androidx.annotation.Keep

@Keep
enum class PeriodType {
    PER_DAY,
    PER_WEEK,
    PER_MONTH,
}
