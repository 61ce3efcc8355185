/*
 * Error with no message that carries an OrderDateIssue for callers to inspect.
 */
package app.identity

class DateIssueException(val dateIssue: OrderDateIssue) : Throwable()
