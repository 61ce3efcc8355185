/*
 * Fetches imprint or privacy web content for a customer number, strips it to plain text with one
 * shared stripper, caches each success and turns failures into cached or fixed fallback text. Each
 * chain maps before saving, so the cache only ever holds stripped text. It handles errors last, so
 * a failure in the request, the stripping or the save all end in the fallback.
 */
package app.content

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.simple.domain.SimpleContent
import norlator.mobile.wub.de.apothekeelixier.modules.simple.endpoints.SimpleContentService
import io.reactivex.functions.Function
import io.reactivex.Single
import javax.inject.Inject

/**
 * Repository of web content from the imprint and privacy end points.
 *
 */
@ApplicationScope
class ContentRepository @Inject constructor(
        private val simpleContentService: SimpleContentService,
        private val savePrivacy: PrivacySaveConsumer,
        private val saveImprint: ImprintSaveConsumer,
        private val readImprint: ImprintFallbackFunction,
        private val readPrivacy: PrivacyFallbackFunction
) {

    // region API

    fun fetchImprint(customerNumber: String): Single<String> = simpleContentService
            .getImprint(customerNumber)
            .map(lineSeparatorRemover)
            .doOnSuccess(saveImprint)
            .onErrorReturn(readImprint)

    /**
     * Same chain as the imprint fetch, but with the privacy end point and the privacy save and
     * fallback objects.
     */
    fun fetchPrivacy(customerNumber: String): Single<String> = simpleContentService
            .getPrivacy(customerNumber)
            .map(lineSeparatorRemover)
            .doOnSuccess(savePrivacy)
            .onErrorReturn(readPrivacy)

    // endregion

    // Removes every occurrence of the unwanted sequences from the content.
    private class ContentStripper : Function<SimpleContent, String> {
        private var unwantedSequences = arrayOf("&#8232;")

        override fun apply(simpleContent: SimpleContent): String {
            val content = StringBuffer(simpleContent.content)

            for (unwanted in unwantedSequences) {
                var index = content.indexOf(unwanted, 0)
                while (index != -1) {
                    content.replace(index, index + unwanted.length, "")
                    // Searching again from the same index is right because each removal shifts the
                    // following text left; for text x followed by two copies of the sequence, both
                    // copies are found at index 1 in turn.
                    index = content.indexOf(unwanted, index)
                }
            }

            return content.toString()
        }
    }

    companion object {
        private val lineSeparatorRemover = ContentStripper()
    }
}
