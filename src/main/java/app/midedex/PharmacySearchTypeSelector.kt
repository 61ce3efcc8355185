/*
 * Classifies a search string as a zip code, a key code or a name by matching it against fixed
 * patterns, inside a Single that runs on subscription.
 */
package app.midedex

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchType
import io.reactivex.Single
import java.util.regex.Pattern
import javax.inject.Inject

class PharmacySearchTypeSelector @Inject constructor() : IoMainSingle<PharmacySearchType, String> {

    companion object {
        /**
         * matches() must cover the whole string, so leading or trailing spaces make the input fall
         * through to a name search.
         */
        private val keyCodePattern: Pattern = Pattern.compile("^[a-zA-Z0-9]{4}$")
        private val zipCodePattern: Pattern = Pattern.compile("^[0-9]{5}$")
    }

    private fun detectSearchType(input: String): PharmacySearchType {
        return when {
            // The zip check runs first, but the two patterns require different lengths and so
            // never both match. "1234" becomes a key code, "12345" a zip code, and an empty string
            // a name.
            zipCodePattern.matcher(input).matches() -> PharmacySearchType.BY_ZIP_CODE
            keyCodePattern.matcher(input).matches() -> PharmacySearchType.BY_KEY_CODE
            else -> PharmacySearchType.BY_NAME
        }
    }

    override fun unscheduledStream(param: String): Single<PharmacySearchType> =
            Single.fromCallable { detectSearchType(param) }
}
