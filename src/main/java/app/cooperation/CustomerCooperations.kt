/*
 * Reads the JSON asset that maps customer numbers to reference keys and answers lookups against
 * it. The file is parsed once, on first use, through the injected Moshi adapter.
 */
package app.cooperation

import android.content.res.AssetManager
import app.ui.helpers.logErrorWithThrowable
import com.squareup.moshi.JsonAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.cooperations.CustomerCooperationsInfo
import norlator.mobile.wub.de.apothekeelixier.modules.cooperations.CustomerWithCooperations
import java.io.IOException
import javax.inject.Inject

class CustomerCooperations @Inject constructor(private val mappingAdapter: JsonAdapter<CustomerCooperationsInfo>, private val assets: AssetManager) {
    /**
     * Lazy, so the asset is read on the first lookup only; after an IOException the null result
     * stays, and every later lookup returns null. A JSON document that decodes to null gives an
     * empty list instead.
     */
    private val mappings: List<CustomerWithCooperations>? by lazy {
        try {
            val input = assets.open("$COOPERATIONS_FILE_DIR/$COOPERATIONS_MAPPING_FILE")
            val cooperationInfo = mappingAdapter.fromJson(input.bufferedReader().use { it.readText() })

            cooperationInfo?.mappings ?: emptyList()
        } catch (exception: IOException) {
            logErrorWithThrowable(this, "Exception while parsing cooperation mapping", exception)

            null
        }
    }

    /**
     * Returns the keys of the first entry with a matching customer number, or null when none
     * matches.
     */
    fun getReferenceKeys(customerNumber: String) = mappings?.firstOrNull { it.customerNumber == customerNumber }?.referenceKeys

    /**
     * Uses the entry stored under DEFAULT_KEY_SET and returns an empty list, never null, when it
     * or the whole mapping is missing.
     */
    fun getDefaultReferenceKeys() = getReferenceKeys(DEFAULT_KEY_SET) ?: emptyList()

    companion object {
        private const val DEFAULT_KEY_SET = "90000001"
        private const val COOPERATIONS_FILE_DIR = "cooperations"
        private const val COOPERATIONS_MAPPING_FILE = "avo-cooperations.json"
    }
}
