/*
 * Declares a Retrofit endpoint that fetches reservation texts and delivers them as one
 * DynamicTextsResponse through an RxJava Single.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business

import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.domain.DynamicTextsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface DynamicTextsService{

	/**
	 * Asks the server for JSON; the Single emits the parsed response once or signals an error.
	 */
	@Headers("Accept: application/json")
	@GET(" dynamicTexts/reservationTexts")
	fun getReservationTexts(): Single<DynamicTextsResponse>
}
