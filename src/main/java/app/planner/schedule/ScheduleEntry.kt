/*
 * Models the rows of a schedule list as a closed set of entry kinds: a single placeholder, a
 * reminder row and a scheduled-time row. Both classes write their own value equality over their
 * constructor properties, so lists of entries can be compared by content. iconRes is derived from
 * the reminder and is not part of that equality.
 */
package app.planner.schedule

import androidx.annotation.DrawableRes

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder

sealed class ScheduleEntry {
    object Placeholder : ScheduleEntry()

    class ReminderItem(val id: Long, val reminder: Reminder) : ScheduleEntry() {
        /**
         * Picked once at construction from the reminder's item type. FREETEXT and PHOTO have their
         * own icons, and every other type gets the medicine icon. It throws if reminder.item is
         * null.
         */
        @DrawableRes
        val iconRes = when (reminder.item!!.itemType) {
            Item.ItemType.FREETEXT -> R.drawable.ic_pen
            Item.ItemType.PHOTO -> R.drawable.ic_camera
            else -> R.drawable.ic_medicine
        }

        /**
         * Takes the id from the reminder's item, so both item and its _id must be non-null or
         * construction throws.
         */
        constructor(reminder: Reminder) : this(reminder.item!!._id!!, reminder)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReminderItem) return false

            if (id != other.id) return false
            if (reminder != other.reminder) return false

            return true
        }

        override fun hashCode(): Int = id.hashCode() * 31 + reminder.hashCode()

        override fun toString(): String = "ReminderItem(id=$id, reminder=$reminder)"
    }

    class ScheduledItem(val duration: Int, val text: String, val currentTimeIndex: Int?) : ScheduleEntry() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScheduledItem) return false

            if (duration != other.duration) return false
            if (text != other.text) return false
            if (currentTimeIndex != other.currentTimeIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = duration.hashCode()
            result = 31 * result + text.hashCode()
            // A null currentTimeIndex hashes as 0, which matches equals treating two nulls as
            // equal.
            result = 31 * result + (currentTimeIndex?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ScheduledItem(duration=$duration, text=$text, currentTimeIndex=$currentTimeIndex)"
    }
}
