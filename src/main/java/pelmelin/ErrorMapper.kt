/*
 * Wraps any throwable as a location error result.
 */
package pelmelin

internal object ErrorMapper : (Throwable) -> PharmacyResult {

    override fun invoke(it: Throwable) = PharmacyResult.LocationError(it)
}
