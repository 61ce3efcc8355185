/*
 * Declares a Retrofit endpoint that fetches one pharmacy's service catalog by customer number and
 * delivers it as a single asynchronous response.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.ixtano.endpoints;

import norlator.mobile.wub.de.apothekeelixier.modules.ixtano.domain.PharmacyServiceResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IxtaNoService {

    @GET("pharmacies/{customerNumber}/serviceCatalog")
    Single<PharmacyServiceResponse> getPharmacyServiceCatalog(@Path("customerNumber") String customerNumber);
}
