package retrofit

import java.io.IOException

/**
 * The server could not be reached; [cause] tells why (e.g. an unknown host when the device is offline).
 */
class ApiNetworkException(cause: Throwable? = null) : IOException(cause)
