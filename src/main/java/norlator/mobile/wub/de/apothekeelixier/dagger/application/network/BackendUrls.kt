package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Base urls of the backends. A test or a debug run sets [host] to the url of a server on its own
 * machine to reach every backend there under the same path; unset, the urls stay as given.
 */
object BackendUrls {

    @JvmStatic
    var host: String? = null

    /**
     * Only scheme, host and port are replaced; path and query stay. An invalid url or host throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun of(url: String): String = host?.toHttpUrl()?.let { target ->
        url.toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    } ?: url
}
