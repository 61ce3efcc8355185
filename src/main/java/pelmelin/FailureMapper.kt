/*
 * Wraps any throwable as a general error result.
 */
package pelmelin

internal object FailureMapper : (Throwable) -> PharmacyResult.Error {

    override fun invoke(it: Throwable) = PharmacyResult.Error(it)
}
