/*
 * Holds the fixed, ascending dose amounts the dose picker offers.
 */
package app.pickers

object QuantityOptions {
    internal val quantities =
        listOf(
            0.25f,
            0.5f,
            1.0f, 2.0f, 3.0f, 4.0f, 5.0f, 6.0f, 7.0f, 8.0f
        )
}
