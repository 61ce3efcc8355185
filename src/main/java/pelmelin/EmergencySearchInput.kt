/*
 * Holds the search text, optional location and date for an emergency pharmacy search.
 */
package pelmelin

import android.location.Location
import java.util.Calendar

data class EmergencySearchInput(
    val searchText: String = "",
    val location: Location? = null,
    val date: Calendar
)
