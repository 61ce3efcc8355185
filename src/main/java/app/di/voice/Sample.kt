/*
 * Holds one time value with its amplitude; as a data class, equality compares both fields.
 */
package app.di.voice

data class Sample(val time: Long, val amp: Float)
