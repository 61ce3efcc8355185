/*
 * Holds two independent flags, isAllowed and isEnabled, as one immutable value.
 */
package app.navigation

data class TrackingStatus(val isAllowed: Boolean, val isEnabled: Boolean)
