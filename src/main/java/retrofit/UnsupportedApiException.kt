package retrofit

import java.io.IOException

/**
 * The server no longer supports the interface this version of the app uses; the app has to be updated.
 */
class UnsupportedApiException(cause: Throwable? = null) : IOException(cause)
