package app.ui.helpers

import retrofit2.Response

fun Response<*>.getHeader(headerName: String): String? {
    return getHeaderIgnoreCase(headerName)
}

fun <T> Response<T>.getHeaderIgnoreCase(name: String): String? {
    return headers().names()
            ?.firstOrNull { it.equals(name, ignoreCase = true) }
            ?.let { headers()[it] }
}
