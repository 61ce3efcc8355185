/*
 * Maps each weekday to a zero-based index starting at Monday and to a string resource for its
 * display name. It also converts a DayOfWeekEntity to a constant by matching name prefixes.
 */
package app.pharmacy.weekday

import androidx.annotation.StringRes
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DayOfWeekEntity

enum class Weekday(
  @JvmField
  val dayIndex: Int,
  @JvmField
  @StringRes val dayNameRes: Int
) {
  MONDAY(0, R.string.monday),
  TUESDAY(1, R.string.tuesday),
  WEDNESDAY(2, R.string.wednesday),
  THURSDAY(3, R.string.thursday),
  FRIDAY(4, R.string.friday),
  SATURDAY(5, R.string.saturday),
  SUNDAY(6, R.string.sunday);

  companion object {
    /**
     * Returns null for a null entity, or when no constant's name starts with the entity's name.
     * The first match in declaration order wins, so a name of MON gives MONDAY.
     */
    fun fromEntity(entity: DayOfWeekEntity?) = when(entity) {
      null -> null
      else -> values().firstOrNull { it.name.startsWith(entity.name) }
    }
  }
}
