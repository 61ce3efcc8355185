/*
 * Loads a customer's cooperation properties from the app's assets, reading the properties file in
 * the cooperations folder whose name equals the customer number. loadProperties lists the folders,
 * checks that the properties file exists, then sends each line to parseLine and gathers the
 * results into an enum-keyed map. Any missing folder, file or listing, or an IOException, gives
 * null instead of a map.
 */
package app.cooperation

import android.content.Context
import app.ui.helpers.logErrorWithThrowable
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import java.io.IOException
import java.util.EnumMap
import javax.inject.Inject

class CooperationParser @Inject constructor(@ForApplication context: Context) {
    private val assets = context.assets

    fun loadProperties(customerNumber: String): EnumMap<CooperationProperty, String>? {
        try {
            val assetsAvailable = assets?.list(COOPERATIONS_FILE_DIR) ?: return null
            // The folder name must equal the customer number exactly, with no trimming or case
            // folding.
            val folderName = assetsAvailable.find { it == customerNumber } ?: return null

            val cooperationFiles = assets.list("$COOPERATIONS_FILE_DIR/$folderName") ?: return null

            when {
                cooperationFiles.contains(COOPERATION_PROPERTIES_FILE) -> {
                    val input = assets.open("$COOPERATIONS_FILE_DIR/$folderName/$COOPERATION_PROPERTIES_FILE") ?: return null
                    val fileContents = input.bufferedReader().use { it.readText() }
                    // Lines that parseLine rejects are dropped; if a key appears twice, the later
                    // line's value replaces the earlier one.
                    return fileContents.split("\n").mapNotNull { line -> parseLine(line) }.associateTo(EnumMap(CooperationProperty::class.java)) { it.first to it.second }
                }

                else -> return null
            }
        } catch (exception: IOException) {
            logErrorWithThrowable(this, "Exception while parsing cooperation assets", exception)
            return null
        }
    }

    private fun parseLine(line: String): Pair<CooperationProperty, String>? {
        // A line must contain exactly one "=": "a=b" gives key "a" and value "b", while "a=b=c" or
        // a line with no "=" gives null.
        return line.split("=").takeIf { it.size == 2 }?.let {
            val property = CooperationProperty.fromKey(it[0])
            property?.to(it[1])
        }
    }

    companion object {
        private const val COOPERATIONS_FILE_DIR = "cooperations"
        private const val COOPERATION_PROPERTIES_FILE = "app.properties"
    }
}
