/*
 * Turns reminder hours, days and dose amounts into localized text built from plural resources.
 * Amounts below one snap to the nearest of 0, 1/4 or 1/2, and larger amounts are cut to whole
 * numbers. A zero dose shows as "--" in the methods that check for it.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject
import kotlin.math.abs

class ReminderTextFormatter @Inject constructor(
    @ForApplication private val ctx: Context
) {

    fun formatHours(hours: Int): String {
        // hours both picks the plural form and fills the string's placeholder.
        return ctx.resources.getQuantityString(
            R.plurals.hour_interval_plural,
            hours,
            hours
        )
    }

    fun formatDays(days: Int): String {
        // This plural gets no format argument, so the number is prefixed by hand.
        return "$days " + ctx.resources.getQuantityString(R.plurals.day_plural, days)
    }

    fun formatQuantityWithUnit(quantity: Float, isInTablets: Boolean): String {
        if (quantity == 0f) {
            return "--"
        }

        // True for amounts below one, which take the fraction path.
        val isOneAndMore = quantity < 1.0f
        val formattedQuantity = when {
            isOneAndMore -> {
                // Index of the nearest candidate: 0.3 is 0.3, 0.05 and 0.2 away, so index 1 gives
                // "1/4"; 0.45 is nearest 0.5 and gives "1/2".
                val maxQuantity =
                    listOf(0f, 0.25f, 0.5f).map { abs(quantity - it) }.withIndex()
                        .minByOrNull { it.value }!!.index
                when (maxQuantity) {
                    0 -> "0"
                    1 -> "1/4"
                    else -> "1/2"
                }
            }
            else -> "${quantity.toInt()}"
        }

        val pluralResId =
            if (isInTablets) R.plurals.tablets_plural else R.plurals.dosage_plural
        // The plural count is the whole part raised to at least 1. So 0.5 counts as one, and 2.7
        // counts as two and shows as "2".
        return "$formattedQuantity ${ctx.resources.getQuantityString(pluralResId, maxOf(quantity.toInt(), 1))}"
    }

    fun formatDosage(quantity: Float, isInTablets: Boolean): String {
        if (quantity == 0f) {
            return "--"
        }

        val pluralResId =
            if (isInTablets) R.plurals.tablets_plural else R.plurals.dosage_plural
        // Returns only the unit word, without the amount.
        return ctx.resources.getQuantityString(pluralResId, maxOf(quantity.toInt(), 1))
    }

    /**
     * Rounds the same way as formatQuantityWithUnit but has no zero check and no unit, so 0f gives
     * "0".
     */
    fun formatFraction(quantity: Float): String {
        val isOneAndMore = quantity < 1.0f
        val formattedQuantity = when {
            isOneAndMore -> {
                val maxQuantity =
                    listOf(0f, 0.25f, 0.5f).map { abs(quantity - it) }.withIndex()
                        .minByOrNull { it.value }!!.index
                when (maxQuantity) {
                    0 -> "0"
                    1 -> "1/4"
                    else -> "1/2"
                }
            }
            else -> "${quantity.toInt()}"
        }
        return formattedQuantity
    }
}
