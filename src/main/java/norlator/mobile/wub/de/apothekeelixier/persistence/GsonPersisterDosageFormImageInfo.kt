/*
 * Makes the Gson persister read the stored JSON as a list of DosageFormImageInfo, so rows come
 * back as those objects.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DosageFormImageInfo
import java.lang.reflect.Type

/**
 * Stores the dosage form images of a drug as JSON.
 */
@Keep
class GsonPersisterDosageFormImageInfo : GsonPersister() {

    /**
     * The anonymous TypeToken subclass keeps the list's element type at runtime; lazy builds it
     * once, on first use.
     */
    override val type: Type by lazy { object : TypeToken<List<DosageFormImageInfo>>() {}.type }

    companion object {
        private val singleton = GsonPersisterDosageFormImageInfo()

        @JvmStatic
        fun getSingleton() = singleton
    }
}
