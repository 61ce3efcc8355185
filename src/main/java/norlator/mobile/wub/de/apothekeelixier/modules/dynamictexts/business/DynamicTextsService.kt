package norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.business

import norlator.mobile.wub.de.apothekeelixier.modules.dynamictexts.domain.DynamicTextsResponse
import io.reactivex.Single as h_2
import retrofit2.http.GET
import retrofit2.http.Headers

interface DynamicTextsService{

	@Headers("Accept: application/json")
	@GET(" dynamicTexts/reservationTexts")
	fun getReservationTexts(): h_2<DynamicTextsResponse>
}
