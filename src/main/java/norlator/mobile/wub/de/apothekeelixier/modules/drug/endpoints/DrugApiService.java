/*
 * Declares the drug API's HTTP calls for Retrofit, each sending Accept: application/json and
 * returning an RxJava Single. The three calls are a name search, a lookup by PZN and a fetch of
 * the text table.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.ExtendedDrug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Texts;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DrugApiService {
    /**
     * The fixed query string always sends isCanonicalFam=true and format=extended, and Retrofit
     * appends the two parameters after it. For example, name "abc" with state 1 requests
     * ...?isCanonicalFam=true&format=extended&name=abc&distributionStateId=1.
     */
    @Headers("Accept: application/json")
    @GET("/drug/v2/drugs?isCanonicalFam=true&format=extended")
    Single<PagedSearchResult<ExtendedDrug>> findByNameAndDistribution(@Query("name") String name,
                                                                   @Query("distributionStateId")
                                                                           int distributionState);

    @GET("/drug/v2/drugs/{pzn}")
    @Headers("Accept: application/json")
    Single<ExtendedDrug> getDrug(@Path("pzn") String pzn);

    @GET("/drug/v2/texts")
    @Headers("Accept: application/json")
    Single<Texts> getTexts();
}
