package norlator.mobile.wub.de.apothekeelixier.ui.commons

/**
 * Checking of a text that has to be entered twice, e.g. a new password.
 */
class RepeatTextViewHelper {

    /**
     * Told the result of the check: whether the [correct] text and its [repeatCorrect] repetition are valid and
     * whether both are the [same].
     */
    interface OnVerificationFinishedListener {
        /**
         * Gets all three results together, so the state of each field can be shown at once.
         */
        fun verificationFinished(correct: Boolean, repeatCorrect: Boolean, same: Boolean)
    }
}
