/*
 * A throwable with no message or cause that subclasses Throwable directly rather than Exception.
 */
package app.pharmacy.weekday

class DayOfWeekException : Throwable()
