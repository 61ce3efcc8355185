/*
 * Sealed set of date problems for an order, each holding its date privately.
 */
package app.identity

import java.util.Date

sealed class OrderDateIssue {

    data class TooSoon(private val date: Date) : OrderDateIssue()

    data class PharmacyNotOpenAt(private val date: Date) : OrderDateIssue()

}
