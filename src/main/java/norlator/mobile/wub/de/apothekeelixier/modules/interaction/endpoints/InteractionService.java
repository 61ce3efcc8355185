/*
 * Retrofit endpoint with one GET call that asks for JSON, sends each PZN as a repeated pzn query
 * parameter and emits the parsed InteractionResponse once through an RxJava Single.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface InteractionService {

    @Headers("Accept: application/json")
    @GET("/drug/v2/interactions")
    Single<InteractionResponse> getInteractions(@Query("pzn") List<String> pzns);
}
