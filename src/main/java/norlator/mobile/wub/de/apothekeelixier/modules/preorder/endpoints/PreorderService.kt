/*
 * Declares a Retrofit endpoint that posts an order request as JSON to the mail API and gives only
 * completion or failure.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.preorder.endpoints

import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.OrderRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PreorderService {

    /**
     * The API key and version travel as query parameters; version is 2 unless the caller passes
     * another.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/mail-api/order")
    fun sendOrders(
        @Query("apiKey") apiKey: String,
        @Query("version") version: Int = 2,
        @Body orderRequest: OrderRequest
    ): Completable
}
