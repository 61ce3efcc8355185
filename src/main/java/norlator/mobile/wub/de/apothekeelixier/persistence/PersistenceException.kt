/*
 * Exception for persistence failures, built from a message, a cause, or both.
 */
package norlator.mobile.wub.de.apothekeelixier.persistence

class PersistenceException : Exception {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
    constructor(throwable: Throwable) : super(throwable)
}
