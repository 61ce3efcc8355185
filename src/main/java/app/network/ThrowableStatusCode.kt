package app.network

import norlator.mobile.wub.de.apothekeelixier.utils.retrofit.ApiStatusCode
import retrofit.HttpErrorUtils

/**
 * The API status of a failed request, or null when this is no HTTP error.
 */
fun Throwable.toApiStatusCode(): ApiStatusCode? = HttpErrorUtils.toApiStatusCode(this)
