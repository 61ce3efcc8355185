/*
 * Parses a GalleLin string into found items only when the device reports being online. Online, it
 * tries the XML parser first and falls back to the CSV loader; offline, it fails with
 * ApiNetworkException and parses nothing.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.ar.models.FoundMedicationPlanItems
import app.streams.OnlineStatusSingle
import retrofit.ApiNetworkException
import io.reactivex.Single
import java.text.ParseException
import javax.inject.Inject

/**
 * Checks if the app is online before trying to parse a GalleLin, first as XML, then as CSV.
 */
class OnlineAwareGalleLinParser @Inject constructor(
        private val checkIsOnlineUseCase: OnlineStatusSingle,
        private val parseAsXmlUseCase: FoundGalleLinItemsFromXml,
        private val parseAsCSVUseCase: CsvPznItemsLoader
) : IoMainSingle<FoundMedicationPlanItems, String> {

    override fun unscheduledStream(param: String) =
            checkIsOnlineUseCase.unscheduledStream()
                    .flatMap { isOnline ->
                        if (isOnline) {
                            // The CSV Single is built here but only subscribed if XML parsing
                            // fails; if CSV fails too, its error is replaced by a ParseException
                            // naming the input.
                            parseAsXmlUseCase.unscheduledStream(param).onErrorResumeNext(
                                    parseAsCSVUseCase.unscheduledStream(param))
                                    .onErrorResumeNext(Single.error(ParseException("Could not parse $param as XML nor CSV",
                                            0)))
                        } else {
                            Single.error(ApiNetworkException())
                        }
                    }
}
