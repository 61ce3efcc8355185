/*
 * Reads a header from a Retrofit response by name, ignoring letter case, and adds a static alias
 * for Java callers.
 */
package app.ui.helpers

import retrofit2.Response

fun Response<*>.getHeader(headerName: String): String? {
    return getHeaderIgnoreCase(headerName)
}

@JvmName("getHeaderOf")
fun getHeader(response: Response<*>, headerName: String): String? = response.getHeader(headerName)

fun <T> Response<T>.getHeaderIgnoreCase(name: String): String? {
    // Takes the first header name that matches ignoring case, then reads that header's value; if
    // no name matches, the result is null.
    return headers().names()
            ?.firstOrNull { it.equals(name, ignoreCase = true) }
            ?.let { headers()[it] }
}
