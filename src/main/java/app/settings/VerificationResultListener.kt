/*
 * Adapts OnVerificationFinishedListener to a single Boolean callback.
 */
package app.settings

import androidx.annotation.VisibleForTesting
import norlator.mobile.wub.de.apothekeelixier.ui.commons.RepeatTextViewHelper.OnVerificationFinishedListener

class VerificationResultListener(
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val callback: (result: Boolean) -> Unit
) : OnVerificationFinishedListener {

    override fun verificationFinished(correct: Boolean, repeatCorrect: Boolean,
                                      same: Boolean) {
        // Passes true only when all three checks hold, e.g. correct and repeatCorrect with same
        // false gives false.
        callback(correct && repeatCorrect && same)
    }
}
