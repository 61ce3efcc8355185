/*
 * Result of resolving an AR target: a URL, or unavailable.
 */
package app.url

sealed class ArDestination {
    data class ArUrl(val url: String) : ArDestination()
    object ArUnavailable : ArDestination()
}
