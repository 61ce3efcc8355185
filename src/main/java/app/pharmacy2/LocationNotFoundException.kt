/*
 * Exception carrying the zip code whose location lookup failed, named in its message.
 */
package app.pharmacy2

class LocationNotFoundException(private val zipCode: String) : Exception("Could not find location from zip code $zipCode")
