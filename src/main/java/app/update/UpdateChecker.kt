package app.update

import app.torvania.support.AppPreferences
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import javax.inject.Inject
import org.threeten.bp.ZoneOffset
import org.threeten.bp.LocalDateTime

/**
 * Tracks when the next prompt should be shown. The prompt can either be postponed
 * for two weeks or silenced until the stored version changes.
 */
@ApplicationScope
class UpdateChecker @Inject constructor(
    private val appPreferences: AppPreferences,
) {

    /** A new app version resets the silencing and schedules the next prompt. */
    fun resetForNewVersion() {
        // Only a stored version differing from this one resets silencing and reschedules, so
        // repeat calls keep the existing date.
        if (appPreferences.ratingVersion != "9.6.3") {
            appPreferences.ratingVersion = "9.6.3"
            appPreferences.isRatingNeverShow = false
            scheduleNextPrompt()
        }
    }

    /** Silences the prompt for this version. */
    fun suppressUpdatePrompt() {
        appPreferences.isRatingNeverShow = true
    }

    /** Shows the prompt again in two weeks. */
    fun scheduleNextPrompt() {
        val timezone = ZoneOffset.UTC
        // Stored as UTC epoch seconds; for example, now at 1,000,000 gives 1,000,000 + 14 × 86,400
        // = 2,209,600.
        appPreferences.ratingShowDate = LocalDateTime.now(timezone).plusDays(14).toEpochSecond(timezone)
    }

    /** True once the scheduled date has passed and the prompt is not silenced. */
    fun isPromptDue(): Boolean {
        // A stored 0 maps to the 1970 epoch, which is before now, so that date counts as passed.
        val scheduled = LocalDateTime.ofEpochSecond(appPreferences.ratingShowDate, 0, ZoneOffset.UTC)
        return scheduled.isBefore(LocalDateTime.now(ZoneOffset.UTC))
                && !appPreferences.isRatingNeverShow
    }

    sealed class UpdatePromptChoice {
        object Accepted : UpdatePromptChoice()
        object Postponed : UpdatePromptChoice()
        object Dismissed : UpdatePromptChoice()
    }

    companion object
}
