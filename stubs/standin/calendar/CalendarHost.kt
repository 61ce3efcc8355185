// Stand-in for the device's calendar provider (CalendarContract), which Robolectric lacks: it has one calendar the
// app may write to and keeps the events the app inserts, deleting those whose UID starts as the app's delete asks.
package standin.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import java.util.concurrent.CopyOnWriteArrayList

class CalendarHost : ContentProvider() {

    val events = CopyOnWriteArrayList<ContentValues>()

    override fun onCreate() = true

    // the calendar: id 1, primary; no event is read back
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply { if (uri == CalendarContract.Calendars.CONTENT_URI) addRow(projection!!.map { 1 }) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        events += values
        return ContentUris.withAppendedId(uri, events.size.toLong())
    }

    /**
     * Selection is ignored, unlike the real provider; args[0] is taken as a UID prefix.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val prefix = args!![0].removeSuffix("%")
        val gone = events.filter { it.getAsString(CalendarContract.Events.UID_2445).startsWith(prefix) }
        events.removeAll(gone)
        return gone.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
