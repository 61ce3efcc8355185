package norlator.mobile.wub.de.apothekeelixier.utils.retrofit

/**
 * The HTTP status codes the API answers with.
 */
enum class ApiStatusCode(val statusCode: Int) {
    OK(200),
    CREATED(201),
    NO_CONTENT(204),
    NOT_MODIFIED(304),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    GONE(410),
    INTERNAL_SERVER_ERROR(500),
    SERVICE_UNAVAILABLE(503);

    /**
     * valueOf(Int) overloads the enum's valueOf(String). It scans all values and gives null for an
     * unknown code.
     */
    companion object {
        /**
         * The status for an HTTP [statusCode], or null when it is none of the known ones.
         */
        @JvmStatic
        fun valueOf(statusCode: Int): ApiStatusCode? = values().firstOrNull { it.statusCode == statusCode }
    }
}
