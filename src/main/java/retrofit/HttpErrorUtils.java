/*
 * Maps a failure to an ApiStatusCode when it is a Retrofit HttpException, and classifies codes
 * from 400 to 499 as client errors.
 */
package retrofit;

import norlator.mobile.wub.de.apothekeelixier.utils.retrofit.ApiStatusCode;

import retrofit2.HttpException;

public class HttpErrorUtils
{
    public static ApiStatusCode toApiStatusCode(Throwable throwable)
    {
        if (throwable instanceof HttpException)
        {
            HttpException httpException = (HttpException) throwable;
            if (httpException != null)
                return ApiStatusCode.valueOf(httpException.code());
        }
        return null;
    }

    public static boolean isClientError(Throwable throwable)
    {
        ApiStatusCode code = toApiStatusCode(throwable);
        // A non-HTTP throwable gives null and therefore false. For example, code 404 passes both
        // bounds, while 500 fails the upper one.
        return code != null && code.getStatusCode() >= 400 && code.getStatusCode() < 500;
    }
}
