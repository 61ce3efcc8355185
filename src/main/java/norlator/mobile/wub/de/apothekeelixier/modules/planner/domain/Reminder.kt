/*
 * Stores a drug reminder as an ORMLite row in the reminders table and passes it between components
 * as a Parcelable. Each public date or interval setter copies the reminder's start and end onto
 * every non-null interval, keeping their ranges in step. The interval list is held in one column
 * through a Gson-based persister.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.domain

import android.os.Parcelable
import androidx.annotation.Keep
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.persistence.GsonPersisterIntervalList
import kotlinx.android.parcel.Parcelize

/**
 * The item column is a unique foreign key, so an item has at most one reminder row, and the item
 * is refreshed when a reminder is loaded.
 */
@DatabaseTable(tableName = "reminders")
@Keep
@Parcelize
data class Reminder(
    @set:JvmName("setId")
    @get:JvmName("getId")
    @DatabaseField(columnName = Reminder.COLUMN_ID, allowGeneratedIdInsert = true, generatedId = true)
    var id: Long? = null,

    @DatabaseField(columnName = Reminder.COLUMN_START_DATE, useGetSet = true)
    internal var startDate: Long = 0L,

    @DatabaseField(columnName = Reminder.COLUMN_END_DATE, useGetSet = true)
    internal var endDate: Long? = null,

    @DatabaseField(columnName = Reminder.COLUMN_ENABLED)
    var isEnabled: Boolean = true,

    @DatabaseField(columnName = Reminder.COLUMN_ITEM, foreign = true, unique = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 5)
    var item: Item? = null,

    @Deprecated("This field is useless and returns wrong name. Use TitleExtractor instead")
    @DatabaseField
    var drugDisplayName: String? = null
) : Parcelable {

    @DatabaseField(persisterClass = GsonPersisterIntervalList::class)
    internal var intervalList: List<Interval> = ArrayList()

    companion object {
        // Sentinel reminder with id and both dates at Long.MIN_VALUE, disabled and with no item.
        @JvmStatic
        val NONE = Reminder(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE, false, null,"")

        // Column names
        const val COLUMN_ID = "_id"
        const val COLUMN_START_DATE = "start_date"
        const val COLUMN_END_DATE = "end_date"
        const val COLUMN_ENABLED = "flg_enabled"
        const val COLUMN_ITEM = "item_id"
    }

    fun getStartDate(): Long = startDate

    // The public setters keep the dates of all intervals in sync
    fun setStartDate(startDate: Long) {
        this.startDate = startDate
        // This must run after the assignment because it reads the new field value.
        updateIntervalDates()
    }

    fun getEndDate(): Long? = endDate

    fun setEndDate(endDate: Long?) {
        this.endDate = endDate
        updateIntervalDates()
    }

    fun getIntervalList(): List<Interval> = intervalList

    fun setIntervalList(intervalList: List<Interval>) {
        this.intervalList = intervalList
        updateIntervalDates()
    }

    private fun updateIntervalDates() {
        // Intervals are changed in place, so anything else holding them sees the new dates.
        intervalList.filterNotNull().forEach { interval ->
            interval.startDate = startDate
            interval.endDate = endDate
        }
    }

    /**
     * A list holding one IntervalFromTo gives true; an empty list gives false without calling
     * first().
     */
    val isFromToReminder: Boolean
        get() = intervalList.size == 1 && intervalList.first() is IntervalFromTo
}
