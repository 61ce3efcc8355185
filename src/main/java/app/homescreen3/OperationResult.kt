/*
 * Models every state an operation can report, some carrying contact details, a message or reminder
 * counts, so callers can match all cases with an exhaustive when.
 */
package app.homescreen3

/**
 * Sealed class containing all possible states of operation result
 */
sealed class OperationResult {

    object Loading : OperationResult()
    object Empty : OperationResult()
    object Cancelled : OperationResult()

    data class NoReservationsAvailable(val phone: String, val email: String) : OperationResult()
    data class PharmacyHasNoSubscription(val phone: String) : OperationResult()
    data class PharmacyMessage(val message: String) : OperationResult()
    data class RemindersUpdated(val deleted : Int, val updated : Int) : OperationResult()

    object Hidden : OperationResult()

}
