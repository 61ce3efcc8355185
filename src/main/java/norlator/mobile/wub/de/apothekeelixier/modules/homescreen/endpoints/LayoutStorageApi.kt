/*
 * Retrofit calls for a pharmacy's layout, keyed by customer number: a streamed download and a
 * body-less HEAD check.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.homescreen.endpoints

import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Path
import retrofit2.http.Streaming

interface LayoutStorageApi {

    @GET("pharmacies/{customerNumber}/layout")
    @Streaming
    fun getAppStyle(@Path("customerNumber") customerNumber: String):
            Single<Response<ResponseBody>>

    /**
     * Void means Retrofit converts no body; only status and headers return.
     */
    @HEAD("pharmacies/{customerNumber}/layout")
    fun checkAppStyle(@Path("customerNumber") customerNumber: String):
            Single<Response<Void>>

}
