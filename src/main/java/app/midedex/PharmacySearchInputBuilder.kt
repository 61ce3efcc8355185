/*
 * Turns a raw search string into a typed pharmacy search input. The selector first classifies the
 * string, then the matching input variant wraps the same string unchanged. Both classification and
 * construction run lazily inside Singles, so nothing happens before subscription. The companion
 * helpers take the builder as an explicit parameter and route back into its private factory
 * methods.
 */
package app.midedex

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchType
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput
import io.reactivex.Single
import javax.inject.Inject

class PharmacySearchInputBuilder @Inject constructor(
    private val pharmacySearchTypeSelectorUseCase: PharmacySearchTypeSelector
) : IoMainSingle<PharmacySearchInput, String> {

    companion object {

        private fun createInput(
            searchType: PharmacySearchType,
            inputBuilder: PharmacySearchInputBuilder,
            input: String
        ): PharmacySearchInput {
            // Every type other than key code or zip code falls back to a name search, so "Berlin"
            // becomes ByName("Berlin").
            return when (searchType) {
                PharmacySearchType.BY_KEY_CODE -> inputBuilder.byKeyCode(input)
                PharmacySearchType.BY_ZIP_CODE -> inputBuilder.byZipCode(input)
                else -> inputBuilder.byName(input)
            }
        }

        private fun searchForType(
            inputBuilder: PharmacySearchInputBuilder,
            input: String,
            searchType: PharmacySearchType
        ) = inputBuilder.buildInputFlow(input, searchType)
    }

    /**
     * For example, "12345" is classed as a zip code and yields ByZipCode("12345"). An error from
     * the selector ends the stream before any input is built.
     */
    override fun unscheduledStream(input: String): Single<PharmacySearchInput> =
            pharmacySearchTypeSelectorUseCase.unscheduledStream(input)
            .flatMap { searchType -> searchForType(this, input, searchType) }

    /**
     * fromCallable defers construction until subscription and turns any thrown exception into the
     * Single's error.
     */
    private fun buildInputFlow(input: String, searchType: PharmacySearchType): Single<PharmacySearchInput> =
            Single.fromCallable { createInput(searchType, this, input) }

    private fun byName(name: String) = PharmacySearchInput.ByName(name)

    private fun byZipCode(zipCode: String) = PharmacySearchInput.ByZipCode(zipCode)

    private fun byKeyCode(keyCode: String) = PharmacySearchInput.ByKeyCode(keyCode)
}
